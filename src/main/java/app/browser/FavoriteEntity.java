/*
 * A row of the favorite table; Room assigns id when a row is inserted with id 0.
 */
package app.browser;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved page. */
@Entity(tableName = "favorite")
public class FavoriteEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;
    public String title;
}
