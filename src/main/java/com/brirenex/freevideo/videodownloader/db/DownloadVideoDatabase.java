/*
 * Room database definition covering six entity tables at schema version 53. It has one abstract
 * accessor per DAO, which Room implements in its generated subclass. It also publishes a migration
 * from 52 to 53 and a callback object for use when the database is built. The public static
 * instance field starts as null.
 */
package com.brirenex.freevideo.videodownloader.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.browser.VideoDao;
import app.browser.DatabaseCallback;
import app.browser.DownloadDao;
import app.browser.DownloadEntity;
import app.browser.FavoriteDao;
import app.browser.FavoriteEntity;
import app.browser.HistoryDao;
import app.browser.HistoryEntity;
import app.browser.QueueDao;
import app.browser.QueueEntity;
import app.browser.SettingEntity;
import app.browser.SettingsDao;
import app.browser.VersionMigration;
import app.browser.VideoEntity;

/**
 * Raising the version needs a matching Migration given to the Room builder, otherwise opening
 * fails unless destructive migration is enabled. exportSchema=false stops Room writing a schema
 * JSON file.
 */
@Database(entities = {VideoEntity.class, HistoryEntity.class, DownloadEntity.class, FavoriteEntity.class, SettingEntity.class, QueueEntity.class}, version = 53, exportSchema = false)
public abstract class DownloadVideoDatabase extends RoomDatabase {
    public static DownloadVideoDatabase instance;

    public abstract VideoDao videoDao();

    public abstract HistoryDao historyDao();
    public abstract DownloadDao downloadDao();
    public abstract FavoriteDao favoriteDao();
    public abstract SettingsDao settingsDao();

    public abstract QueueDao queueDao();


    // Handles the upgrade from 52 to the current 53; VersionMigration receives only the two
    // version numbers.
    public static final Migration MIGRATION_52_53 = new VersionMigration(52, 53);

    public static final DatabaseCallback callback =
            new DatabaseCallback();
}
