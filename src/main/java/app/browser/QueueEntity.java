/*
 * Room row of table queue; an id of 0 on insert gets a generated key.
 */
package app.browser;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A download waiting its turn. */
@Entity(tableName = "queue")
public class QueueEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;
    public String file;
}
