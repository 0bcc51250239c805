/*
 * Supplies a prebuilt SQLite database shipped in assets. init copies the asset into the app's
 * database directory when no file is there. Otherwise it opens the existing file and replaces it
 * from assets if it cannot be opened or reports an older version. A helper instance only opens
 * that file through the superclass at DB_VERSION, so onCreate and onUpgrade do no schema work.
 */
package com.dalberex.ssds.p.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalberex.ssds.common.util.IoUtils;
import com.dalberex.ssds.skeleton.db.SimpleSQLiteHelper;

import java.io.File;

import timber.log.Timber;

public class BasicDataHelper extends SimpleSQLiteHelper {
    /**
     * Names both the asset and the file under getDatabasePath, so the copy lands exactly where the
     * helper opens it.
     */
    public static String DB_NAME = "basic_data.db";
    /**
     * Also the threshold in repairDatabase: if the shipped asset carried a lower user version,
     * every init would find it outdated and copy it again.
     */
    public static final int DB_VERSION = 4;
    private final Context context;

    private static boolean hasDatabaseFile(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        return file.exists();
    }

    private static boolean copyDatabaseFromAssets(Context context) {
        File desFile = context.getDatabasePath(DB_NAME);
        return IoUtils.copyAssets(context.getAssets(), DB_NAME, desFile);
    }

    /**
     * Returns the copy result when the file is missing; otherwise returns the repair result, which
     * is true when the existing file is kept.
     */
    private static boolean prepareDatabase(Context context) {
        if (!hasDatabaseFile(context)) {
            return copyDatabaseFromAssets(context);
        }
        return repairDatabase(context);
    }

    public static void init(Context context) {
        prepareDatabase(context);
    }

    public BasicDataHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);//db数据库版本号
        this.context = context;
    }

    /**
     * 数据库无法打开或版本低于{@link #DB_VERSION}时,删除后从assets重新复制
     */
    public static boolean repairDatabase(Context context) {
        String path = context.getDatabasePath(DB_NAME).getPath();
        boolean needRepair = false;
        SQLiteDatabase database = null;
        try {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY, null);
            // For example, a stored version of 3 against DB_VERSION 4 sets needRepair and triggers
            // a fresh copy.
            needRepair = database.getVersion() < DB_VERSION;
        } catch (Exception e) {
            // Any failure to open, such as a corrupt file, counts as needing repair.
            needRepair = true;
        } finally {
            if (database != null) {
                database.close();
            }
        }
        if (needRepair) {
            // deleteDatabase also removes the file's companion journal files, so the fresh copy is
            // not mixed with stale ones.
            context.deleteDatabase(DB_NAME);
            return copyDatabaseFromAssets(context);
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.d("onUpgrade: " + oldVersion + " => " + newVersion);
        // Any real version change throws, so upgrades depend on repairDatabase having already
        // replaced the file before this helper opens it.
        if (oldVersion != newVersion) {
            throw new AssertionError("Please implements onUpgrade correctly!");
        }

    }

}
