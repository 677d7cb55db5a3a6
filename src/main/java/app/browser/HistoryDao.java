package app.browser;

import androidx.room.Dao;
import androidx.room.Query;

/** The pages visited (table history). Its queries come with the code that runs them. */
@Dao
public interface HistoryDao {
    /**
     * Counts rows, so every stored visit counts, whatever its page.
     */
    @Query("SELECT COUNT(*) FROM history")
    int count();
}
