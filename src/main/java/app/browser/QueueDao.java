package app.browser;

import androidx.room.Dao;

/** The downloads waiting their turn (table queue, new in version 53). Its queries come with the code that runs them. */
@Dao
public interface QueueDao {
}
