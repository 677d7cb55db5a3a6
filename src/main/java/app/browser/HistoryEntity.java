package app.browser;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A page visited, and when (ms). */
@Entity(tableName = "history")
public class HistoryEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * The url is not unique, so one page can have many rows.
     */
    public String url;
    public String title;
    public long time;
}
