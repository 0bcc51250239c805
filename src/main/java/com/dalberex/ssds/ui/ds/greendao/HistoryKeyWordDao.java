/*
 * greenDAO mapping between HistoryKeyWord and the HISTORY_KEY_WORD table. The Properties ordinals
 * match the column positions that bindValues and readEntity use: 0 is _id and 1 is KEY_WORD.
 * Binding writes both columns from the entity, and reading rebuilds an entity from a cursor at a
 * given offset. After an insert, the row id SQLite assigns is written back into the entity.
 */
package com.dalberex.ssds.ui.ds.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryKeyWordDao extends AbstractDao<HistoryKeyWord, Long> {

    public static final String TABLENAME = "HISTORY_KEY_WORD";

    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark this as the _id column, which readKey and
         * readEntity read at offset 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "keyWord", false, "KEY_WORD");
    }


    public HistoryKeyWordDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryKeyWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_KEY_WORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"KEY_WORD\" TEXT NOT NULL );"); // 1: keyWord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_KEY_WORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryKeyWord entity) {
        stmt.clearBindings();
        // Statement parameters are 1-based, so 1 binds _id and 2 binds KEY_WORD. The id is always
        // bound, including 0 on a new record. KEY_WORD is NOT NULL in the table.
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getKeyWord());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryKeyWord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getKeyWord());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryKeyWord readEntity(Cursor cursor, int offset) {
        HistoryKeyWord entity = new HistoryKeyWord(
            cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // keyWord
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryKeyWord entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(HistoryKeyWord entity, long rowId) {
        // Copies the database row id into the entity so it matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryKeyWord entity) {
        // A null entity has no key; otherwise the primitive id is boxed, so 0 is returned as a
        // key, not null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(HistoryKeyWord entity) {
        // Always throws UnsupportedOperationException, so any greenDAO path that calls hasKey for
        // this entity fails.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
