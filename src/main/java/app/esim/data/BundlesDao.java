/*
 * Reads and writes the single cached catalogue row of table bundles through a RoomDatabase passed
 * in by the caller. getAllCountries maps the first row the query yields into a BundleInfoEntity,
 * turning the three JSON columns back into lists and keeping NULL counts as null. insertBundles
 * writes all eight columns in one INSERT OR REPLACE and turns the lists into JSON with the
 * converters' own Gson. The integer and bindInteger helpers carry nullable Integer values in each
 * direction.
 */
package app.esim.data;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miveza.esimcarrierapp.data.local.room.helpers.coverters.BundleConverters;

import app.bundle.BundleInfoEntity;

/**
 * The cached plans catalogue: one BundleInfoEntity row in table bundles, its three lists stored as
 * JSON through BundleConverters.
 */
public final class BundlesDao {
    public final RoomDatabase database;
    public final BundleConverters converters = new BundleConverters();

    public BundlesDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The stored catalogue, or null when nothing is stored yet.
     */
    public final BundleInfoEntity getAllCountries() {
        // The query takes no arguments, hence the 0; the statement is released in the finally
        // block, after the cursor is closed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bundles LIMIT 1", 0);
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Each column is found by name, so a missing column throws from getColumnIndexOrThrow
            // instead of reading a wrong slot.
            return new BundleInfoEntity(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    converters.fromCountriesJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "countries"))),
                    integer(cursor, "countries_count"),
                    converters.fromRegionsJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "regions"))),
                    integer(cursor, "regions_count"),
                    converters.fromGlobalJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "global"))),
                    integer(cursor, "global_count"),
                    integer(cursor, "bundle_version"));
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Replaces the stored catalogue with the same id.
     */
    public final void insertBundles(BundleInfoEntity entity) {
        database.assertNotSuspendingTransaction();
        // Placeholders 1 to 8 follow the column list in order, and the binds below use the same
        // numbers.
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `bundles` (`id`,`countries`,`countries_count`,`regions`,`regions_count`,`global`,`global_count`,`bundle_version`) VALUES (?,?,?,?,?,?,?,?)");
        try {
            statement.bindLong(1, entity.id);
            statement.bindString(2, converters.getGson().toJson(entity.countries));
            bindInteger(statement, 3, entity.countriesCount);
            statement.bindString(4, converters.getGson().toJson(entity.regions));
            bindInteger(statement, 5, entity.regionsCount);
            statement.bindString(6, converters.getGson().toJson(entity.global));
            bindInteger(statement, 7, entity.globalCount);
            bindInteger(statement, 8, entity.bundleVersion);
            statement.executeInsert();
        } finally {
            // close may throw IOException; ignoring it keeps a failure in closing from hiding an
            // exception thrown by the insert.
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Checks isNull first, so a SQL NULL comes back as null instead of going through getInt; for
     * example, a NULL global_count gives null and a stored 12 gives 12.
     */
    private static Integer integer(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * The inverse of integer: null binds SQL NULL and any other value is widened to a long, so 3
     * binds as 3L.
     */
    private static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
