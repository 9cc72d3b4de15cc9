/*
 * Runs the LANGUAGE table's queries and inserts directly against a RoomDatabase. getLanguageByKey
 * and getAll hand their acquired statement to the private query method, which maps every row and
 * then closes the cursor and releases the statement. countLanguageRows reads its single number
 * itself. insertAll compiles one statement and reuses it for every row inside one transaction.
 */
package app.esim.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.language.TranslatedLanguageEntity;

/**
 * LanguageDao on table LANGUAGE.
 */
public final class LanguageDaoImpl implements LanguageDao {
    public final RoomDatabase database;

    public LanguageDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final TranslatedLanguageEntity getLanguageByKey(int key, String languageCode) {
        // LIMIT 1 keeps the list from query to at most one row, so its first element or null is
        // the answer.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LANGUAGE WHERE `key` = ? AND language_code = ? LIMIT 1", 2);
        statement.bindLong(1, key);
        statement.bindString(2, languageCode);
        List<TranslatedLanguageEntity> rows = query(statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public final void insertAll(List<TranslatedLanguageEntity> languages) {
        database.assertNotSuspendingTransaction();
        // nullif(?, 0) writes NULL for a uid of 0 and the uid itself otherwise; for example, uid 0
        // goes in as NULL and uid 7 goes in as 7.
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `LANGUAGE` (`uid`,`key`,`language_code`,`language_value`) VALUES (nullif(?, 0),?,?,?)");
        database.beginTransaction();
        try {
            // All four placeholders are bound again on each pass, so no value from the previous
            // row carries over. An empty list commits with nothing written.
            for (TranslatedLanguageEntity language : languages) {
                statement.bindLong(1, language.uid);
                if (language.key == null) statement.bindNull(2); else statement.bindLong(2, language.key);
                if (language.languageCode == null) statement.bindNull(3); else statement.bindString(3, language.languageCode);
                if (language.languageValue == null) statement.bindNull(4); else statement.bindString(4, language.languageValue);
                statement.executeInsert();
            }
            database.setTransactionSuccessful();
        } finally {
            // An exception from any insert skips setTransactionSuccessful, so endTransaction then
            // rolls back the whole batch.
            database.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final int countLanguageRows() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LANGUAGE", 0);
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // COUNT(*) returns one row even on an empty table, so the 0 fallback covers only a
            // cursor that has no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<TranslatedLanguageEntity> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM LANGUAGE", 0));
    }

    /**
     * Takes ownership of statement and releases it here, so callers must not use it afterwards.
     * Column indexes are found once before the loop, and NULL key, code or value columns become
     * null fields.
     */
    private List<TranslatedLanguageEntity> query(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_code");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_value");
            List<TranslatedLanguageEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new TranslatedLanguageEntity(
                        cursor.getLong(uidIndex),
                        cursor.isNull(keyIndex) ? null : cursor.getInt(keyIndex),
                        cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex),
                        cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
