package app.browser;

import androidx.room.Dao;

/** The videos found on pages (table video), DownloadVideoDatabase.videoDao(). */
@Dao
public interface VideoDao {
}
