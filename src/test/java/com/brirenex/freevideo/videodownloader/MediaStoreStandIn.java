/*
 * A Robolectric shadow takes over MediaScannerConnection.scanFile and keeps its rows in the Store
 * provider's map. It reaches that map through the static Store.current, which Store's onCreate
 * sets, so the provider must be created before any scan. Rows take ids from a counter that starts
 * at 1, and scanning a path already in the map reuses its id.
 */
package com.brirenex.freevideo.videodownloader;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's media store, which the host lacks: the scanner gives a file's row (adding one for a
 * file it has not seen; a hidden file it does not index gets a null Uri), and deleting a row deletes
 * its file. Register Store as "media".
 */
@Implements(MediaScannerConnection.class)
public class MediaStoreStandIn {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            // A name with a leading dot counts as hidden, and no row is made for it.
            if (new File(path).getName().startsWith(".")) {
                callback.onScanCompleted(path, null);
                continue;
            }
            Long id = null;
            for (Map.Entry<Long, String> row : Store.current.rows.entrySet()) {
                // The whole map is walked, so when a path has several rows, the last one the
                // iteration reaches wins.
                id = row.getValue().equals(path) ? row.getKey() : id;
            }
            // A new path is added as a row, and its id is read back from the returned Uri: with
            // two rows held, it gets id 3.
            id = id != null ? id : ContentUris.parseId(Store.current.add(MediaStore.Files.getContentUri("external"), path));
            callback.onScanCompleted(path, MediaStore.Files.getContentUri("external", id));
        }
    }

    public static class Store extends ContentProvider {
        static Store current;
        final Map<Long, String> rows = new HashMap<>();
        long last;

        Uri add(Uri table, String path) {
            rows.put(++last, path);
            return ContentUris.withAppendedId(table, last);
        }

        @Override
        public boolean onCreate() {
            current = this;
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // An insert with the path of an existing row adds a second row for it.
            return add(uri, values.getAsString("_data"));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String path = rows.remove(ContentUris.parseId(uri));
            // This returns 1 only when the row existed and its file was deleted; the row is gone
            // even when deleting the file fails.
            return path != null && new File(path).delete() ? 1 : 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
