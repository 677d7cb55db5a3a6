package app.browser;

import androidx.room.Dao;

/** Settings kept as key and value (table setting). Its queries come with the code that runs them. */
@Dao
public interface SettingsDao {
}
