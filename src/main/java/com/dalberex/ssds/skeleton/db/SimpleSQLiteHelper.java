/*
 * Adds convenience methods to SQLiteOpenHelper for raw statements, queries, counts, inserts,
 * updates and deletes. Each method opens the database itself and catches every exception, logs it
 * with Timber and returns a fallback instead of throwing: null for cursors, -1 for writes and 0
 * for counts. Cursors returned by query and get stay open and belong to the caller, who must close
 * them; getTotalCounts closes its own cursor.
 */
package com.dalberex.ssds.skeleton.db;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import timber.log.Timber;

/**
 * Abstract: subclasses must supply onCreate and onUpgrade. SQLiteOpenHelper calls them on first
 * open based on the name and version passed in.
 */
public abstract class SimpleSQLiteHelper extends SQLiteOpenHelper {

    public SimpleSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Annotated for Honeycomb, because the SQLiteOpenHelper constructor that takes a
     * DatabaseErrorHandler exists only from that API level.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SimpleSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Runs one statement that returns no rows. A failed statement is logged and ignored, so a
     * caller cannot tell success from failure.
     */
    public void executeSQL(String sql, SQLiteDatabase sqliteDatabase) {
        try {
            sqliteDatabase.execSQL(sql);
        } catch (Exception ex) {
            Timber.e(ex, "executeSQL<<getWritableDatabase<<" + ex.getMessage());
        }
    }

    /**
     * Failures to open the database are logged here; failures of the statement itself are logged
     * inside the two-argument overload.
     */
    public void executeSQL(String sql) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            executeSQL(sql, db);
        } catch (Exception ex) {
            Timber.e(ex, "executeSQL<<getWritableDatabase<<" + ex.getMessage());
        }
    }

    /**
     * Binds para to the ? placeholders in order. Returns null if opening or the query fails, so
     * callers must check before reading and close the cursor afterward.
     */
    public Cursor query(String sql, String[] para) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery(sql, para);
        } catch (Exception ex) {
            Timber.e(ex, "query<<getWritableDatabase<<" + ex.getMessage());
        }
        return cursor;
    }

    public Cursor get(String tableName, String fieldName, String targetValue) {
        Cursor cursor = null;
        // Only targetValue is bound; table and field names go into the SQL text. get("user", "id",
        // "5") builds "select * from user  where id=?" with 5 bound; the double space comes from
        // the leading space in the second argument.
        String sql = String.format("select * from %1s %2s", tableName, " where " + fieldName + "=?");
        String[] para = new String[]{targetValue};
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery(sql, para);
        } catch (Exception ex) {
            Timber.e(ex, "get<<getWritableDatabase<<" + ex.getMessage());
        }
        return cursor;
    }

    /**
     * Counts rows that match whereString, with whereArgs bound to its placeholders. Because
     * whereString is appended after "where", an empty one makes the statement fail, and 0 is
     * returned, the same as a true empty match.
     */
    public long getTotalCounts(String tableName, String whereString, String[] whereArgs) {
        Cursor cursor = null;
        long result = 0;
        try {
            String sql = "select count(*) from " + tableName + " where " + whereString;
            cursor = this.getReadableDatabase().rawQuery(sql, whereArgs);
            // count(*) always yields exactly one row, so a single moveToNext reads the total.
            if (cursor.moveToNext()) {
                result = cursor.getLong(0);
            }
        } catch (Exception ex) {
            Timber.e(ex, "getTotalCounts<<getWritableDatabase<<" + ex.getMessage());
        } finally {
            // Closes the cursor even when reading fails. It stays null if rawQuery threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 1、query("person", null, null, null, null,
     * null, " personid desc", " 0,30");
     * 2、query(TABLE_NAME, null, "personid=?", new String[]{String.valueOf(id)}, null, null, null, null);
     */
    public Cursor query(String table,
                        String[] columns,
                        String selection,
                        String[] selectionArgs,
                        String groupBy,
                        String having,
                        String orderBy,
                        String limit) {
        // columns, selection, groupBy, having, orderBy and limit may each be null; null columns
        // returns every column. A limit of "0,30" skips 0 rows and returns at most 30.
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception ex) {
            Timber.e(ex, "query<<getWritableDatabase<<" + ex.getMessage());
        }
        return c;
    }

    /**
     * 更新 fields 字段等于 oper 的记录
     */
    public int update(String tableName, String fields, String oper, ContentValues values) {
        // Stays -1 only if the update throws. Otherwise it becomes the count of rows changed,
        // which is 0 when no row has fields equal to oper.
        int result = -1;
        try {
            // 执行更改操作
            result = this.getWritableDatabase().update(tableName, values, fields + "=?", new String[]{oper});
        } catch (Exception ex) {
            Timber.e(ex, "update<<getWritableDatabase<<" + ex.getMessage());
        }
        return result;
    }

    /**
     * Takes a free where clause; a null whereClause updates every row in the table.
     */
    public int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        int result = -1;
        try {
            // 执行更改操作
            result = this.getWritableDatabase().update(tableName, values, whereClause, whereArgs);
        } catch (Exception ex) {
            Timber.e(ex, "delete<<getWritableDatabase<<");
        }
        return result;
    }

    public long add(String tablename, ContentValues cv) {
        // insert itself returns -1 when a row is rejected, so -1 here covers both that case and a
        // caught exception; otherwise it is the new row id.
        long result = -1;
        try {
            // 执行插入操作
            result = this.getWritableDatabase().insert(tablename, null, cv);
        } catch (Exception ex) {
            Timber.e(ex, "add<<getWritableDatabase<<" + ex.getMessage());
        }
        return result;
    }

    /**
     * Removes the rows that match whereClause with whereArgs bound, returning the count removed,
     * or -1 if an exception was caught.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        int result = -1;
        try {
            // 执行删除操作
            result = this.getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (Exception ex) {
            Timber.e(ex, "delete<<getWritableDatabase<<" + ex.getMessage());
        }
        return result;
    }
}
