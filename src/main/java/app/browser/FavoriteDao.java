package app.browser;

import androidx.room.Dao;

/** The saved pages (table favorite). Its queries come with the code that runs them. */
@Dao
public interface FavoriteDao {
}
