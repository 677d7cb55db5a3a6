package app.browser;

import androidx.room.Dao;

/** The pages visited (table history). Its queries come with the code that runs them. */
@Dao
public interface HistoryDao {
}
