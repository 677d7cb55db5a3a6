/*
 * Checks that Room builds DownloadVideoDatabase and that MIGRATION_52_53 upgrades an older file. A
 * history row is written with the current schema. Plain SQLite then rewrites the same file into
 * the version-52 shape, and Room opens it again: the version must read 53, the queue table must
 * take inserts and the history row must survive.
 */
package com.brirenex.freevideo.videodownloader.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoDatabaseTest {
    final Context context = RuntimeEnvironment.getApplication();

    DownloadVideoDatabase open() {
        // Both opens use the same file name, migration and callback, so the second finds what the
        // first wrote; main-thread queries are allowed because the test runs on that thread.
        return Room.databaseBuilder(context, DownloadVideoDatabase.class, "videos.db")
                .addMigrations(DownloadVideoDatabase.MIGRATION_52_53).addCallback(DownloadVideoDatabase.callback)
                .allowMainThreadQueries().build();
    }

    @Test
    public void roomBuildsItAndAVersion52DatabaseOpensAs53() {
        DownloadVideoDatabase database = open();
        assertNotNull(database.historyDao());
        assertNotNull(database.videoDao());
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO history (url, title, time) VALUES (?, ?, ?)", new Object[]{"https://a.example/", "A", 7});
        database.close();

        // The same file as version 52 had it: no queue yet
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("videos.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE queue");
        // Room's bookkeeping table goes too, and the stored version drops to 52, so the next Room
        // open must run the migration.
        old.execSQL("DROP TABLE room_master_table");
        old.setVersion(52);
        old.close();

        db = open().getOpenHelper().getWritableDatabase();
        assertEquals(53, db.getVersion());
        // This insert succeeds only if the migration created queue again.
        db.execSQL("INSERT INTO queue (url, file) VALUES (?, ?)", new Object[]{"https://a.example/v.mp4", "v.mp4"});
        try (Cursor kept = db.query("SELECT title FROM history WHERE url = ?", new Object[]{"https://a.example/"})) {
            kept.moveToFirst();
            assertEquals("A", kept.getString(0));
        }
    }
}
