/*
 * Reads and writes table DEVICE_LANGUAGE with Room's low-level helpers on the database given to
 * the constructor. Both reads acquire a pooled query, run it through DBUtil, then close the cursor
 * and release the query in finally. Both writes go through write, which binds each entity in turn
 * into one statement inside a single transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.language.DeviceLanguageEntity;
import database.DeviceLanguageDao;

/**
 * DeviceLanguageDao on table DEVICE_LANGUAGE, keyed by language code.
 */
public final class RegionDao implements DeviceLanguageDao {
    public final RoomDatabase database;

    public RegionDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final int countLanguages() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DEVICE_LANGUAGE", 0);
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<DeviceLanguageEntity> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DEVICE_LANGUAGE", 0);
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Columns are looked up by name, so their order in the table does not matter; a
            // missing column throws.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_code");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            List<DeviceLanguageEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // is_selected is stored as an integer, and any nonzero value reads as selected.
                result.add(new DeviceLanguageEntity(cursor.getString(nameIndex), cursor.getString(codeIndex), cursor.getInt(selectedIndex) != 0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insertAll(List<DeviceLanguageEntity> languages) {
        write("INSERT OR REPLACE INTO `DEVICE_LANGUAGE` (`name`,`language_code`,`is_selected`) VALUES (?,?,?)", languages);
    }

    @Override
    public final void update(DeviceLanguageEntity language) {
        // write binds name to 1, languageCode to 2 and isSelected to 3; the bare ? is parameter 1,
        // so for code "de" with isSelected true this sets is_selected = 1 on row "de".
        write("UPDATE `DEVICE_LANGUAGE` SET `name` = ?, `is_selected` = ?3 WHERE `language_code` = ?2", java.util.Collections.singletonList(language));
    }

    private void write(String sql, List<DeviceLanguageEntity> languages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One compiled statement is rebound and run for each entity, then closed before the
            // transaction ends.
            try (SupportSQLiteStatement statement = database.compileStatement(sql)) {
                for (DeviceLanguageEntity language : languages) {
                    statement.bindString(1, language.name);
                    statement.bindString(2, language.languageCode);
                    statement.bindLong(3, language.isSelected ? 1 : 0);
                    statement.executeUpdateDelete();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Reached only when every row ran; an empty list commits a transaction that changed
            // nothing.
            database.setTransactionSuccessful();
        } finally {
            // Without the success mark, every row written in this call is rolled back.
            database.endTransaction();
        }
    }
}
