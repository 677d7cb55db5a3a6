package app.browser;

import androidx.room.Dao;

/** The downloads (table download). Its queries come with the code that runs them. */
@Dao
public interface DownloadDao {
}
