package app.browser;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A download, under its downloader's id. */
@Entity(tableName = "download")
public class DownloadEntity {
    /**
     * The downloader's own id, so Room does not generate it.
     */
    @PrimaryKey
    public long id;
    public String url;
    public String file;
}
