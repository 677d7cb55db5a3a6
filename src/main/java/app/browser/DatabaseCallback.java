package app.browser;

import androidx.room.RoomDatabase;

/** What DownloadVideoDatabase's builder is given to hear of the database's creation and opening; it needs to do nothing there. */
public final class DatabaseCallback extends RoomDatabase.Callback {
}
