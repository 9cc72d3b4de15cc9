/*
 * Supplies Room's open helper with the database's table SQL. createAllTables issues CREATE TABLE
 * IF NOT EXISTS for each table, and dropAllTables walks the TABLES array. onOpen forwards the
 * opened database to the ESimDatabase_Impl this delegate was built with, and onValidateSchema
 * accepts whatever schema it finds. The countries, regions and global tables share one column
 * list, so editing it changes all three.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.miveza.esimcarrierapp.data.local.room.helpers.ESimDatabase_Impl;

/**
 * The schema of ESimDatabase (version 4): creates and drops its seven tables and hands the opened
 * database to the invalidation tracker.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Must name the same tables that createAllTables creates; a table missing here would survive
     * dropAllTables.
     */
    private static final String[] TABLES = {"LANGUAGE", "DEVICE_LANGUAGE", "countries", "regions", "global", "bundles", "my_esim"};
    /**
     * Shared by countries, regions and global; id is AUTOINCREMENT, so rows inserted without an id
     * get increasing keys.
     */
    private static final String BUNDLE_COLUMNS = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bundle_code` TEXT, `bundle_name` TEXT, `region_name` TEXT, `country_code` TEXT, `country` TEXT, `country_search_key` TEXT, `countries_count` INTEGER, `price` REAL, `validity` INTEGER, `gprs_limit` REAL, `data_unit` TEXT, `currency_code` TEXT, `region_code` TEXT, `bundle_marketing_name` TEXT";

    public final ESimDatabase_Impl database;
    public final int kind;

    /**
     * version goes to RoomOpenHelper.Delegate as the schema version Room compares with the one
     * stored in the database file.
     */
    public SchemaDelegate(ESimDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Keyed only by the autoincrement uid, so nothing stops two rows with the same key and
        // language_code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LANGUAGE` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` INTEGER, `language_code` TEXT, `language_value` TEXT)");
        // Keyed by language_code, so there is at most one row per language code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICE_LANGUAGE` (`language_code` TEXT NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`language_code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (" + BUNDLE_COLUMNS + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS `regions` (" + BUNDLE_COLUMNS + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS `global` (" + BUNDLE_COLUMNS + ")");
        // Here id is a plain integer key, not AUTOINCREMENT, and countries, regions and global are
        // NOT NULL text columns, unlike the tables of those names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bundles` (`id` INTEGER NOT NULL, `countries` TEXT NOT NULL, `countries_count` INTEGER, `regions` TEXT NOT NULL, `regions_count` INTEGER, `global` TEXT NOT NULL, `global_count` INTEGER, `bundle_version` INTEGER, PRIMARY KEY(`id`))");
        // payment_date and status are NOT NULL, so inserting a row with either null fails with a
        // constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_esim` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bundle_code` TEXT, `bundle_marketing_name` TEXT, `coverage` TEXT, `data_amount` REAL, `payment_date` TEXT NOT NULL, `data_unit` TEXT, `display_name` TEXT, `country_code_list` TEXT, `country_list` TEXT, `history_log` TEXT, `iccid` TEXT, `order_number` TEXT, `validity_amount` TEXT, `searched_code_list` TEXT, `searched_countries` TEXT, `validity_date` TEXT, `profile_availability` INTEGER, `plan_started` INTEGER, `status` TEXT NOT NULL, `qr_code_link` TEXT, `smdp_address` TEXT, `activation_code` TEXT, `qr_code_value` TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // IF EXISTS lets the drop run even when some of these tables were never created.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onSchemaOpen(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Always reports valid with no message, so Room rejects no opened database at this step.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
