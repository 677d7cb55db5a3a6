/*
 * Room row of table setting, keyed by its non-null key; value may be null.
 */
package app.browser;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A setting, by key. */
@Entity(tableName = "setting")
public class SettingEntity {
    @PrimaryKey
    @NonNull
    public String key = "";
    public String value;
}
