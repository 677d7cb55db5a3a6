package app.browser;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A video found on a page. */
@Entity(tableName = "video")
public class VideoEntity {
    /**
     * An id left at 0 on insert gets the next value from Room.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;
    public String title;
}
