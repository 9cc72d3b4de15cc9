/*
 * Writes ESimBundleEntity objects to SQLite through Room: EntityInsertionAdapter compiles the
 * statement from createQuery and, for each entity it inserts, calls bind to fill the placeholders
 * before executing. The two private helpers turn Java nulls into SQL NULL, so nullable string and
 * Boolean fields bind the same way. The placeholder order in createQuery and the index order in
 * bind must match column by column.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miveza.esimcarrierapp.data.local.room.helpers.coverters.ArrayConverters;

import app.esim.data.PlanDao;
import esim.bundles.ESimBundleEntity;

/**
 * Insert adapter of the DAOs; kind 10 writes ESimBundleEntity rows into my_esim, replacing a row
 * with the same id.
 */
public final class EntityAdapter extends EntityInsertionAdapter {
    /**
     * Stored together with dao for the caller; createQuery and bind here read neither of them.
     */
    public final int kind;
    public final Object dao;

    public EntityAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // nullif turns an id of 0 into NULL. An entity not yet saved, with id 0, therefore gets a
        // new key from SQLite when id is an INTEGER PRIMARY KEY, instead of replacing a row whose
        // id is 0.
        return "INSERT OR REPLACE INTO `my_esim` (`id`,`bundle_code`,`bundle_marketing_name`,`coverage`,`data_amount`,`payment_date`,`data_unit`,`display_name`,`country_code_list`,`country_list`,`history_log`,`iccid`,`order_number`,`validity_amount`,`searched_code_list`,`searched_countries`,`validity_date`,`profile_availability`,`plan_started`,`status`,`qr_code_link`,`smdp_address`,`activation_code`,`qr_code_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        // Any other type throws ClassCastException here; placeholder 1 is the id that nullif
        // examines.
        ESimBundleEntity entity = (ESimBundleEntity) value;
        statement.bindLong(1, entity.id);
        bindString(statement, 2, entity.bundleCode);
        bindString(statement, 3, entity.bundleMarketingName);
        bindString(statement, 4, entity.coverage);
        // dataAmount is a boxed Double, so a null has to be bound explicitly rather than unboxed.
        if (entity.dataAmount == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, entity.dataAmount);
        }
        bindString(statement, 6, entity.paymentDate);
        bindString(statement, 7, entity.dataUnit);
        bindString(statement, 8, entity.displayName);
        // Each list is stored as one text column, converted by ArrayConverters.
        bindString(statement, 9, ArrayConverters.fromList(entity.countryCodeList));
        bindString(statement, 10, ArrayConverters.fromList(entity.countryList));
        bindString(statement, 11, entity.historyLog);
        bindString(statement, 12, entity.iccid);
        bindString(statement, 13, entity.orderNumber);
        bindString(statement, 14, entity.validityAmount);
        bindString(statement, 15, ArrayConverters.fromList(entity.searchedCodeList));
        bindString(statement, 16, ArrayConverters.fromList(entity.searchedCountries));
        bindString(statement, 17, entity.validityDate);
        // Booleans become integers: true binds 1, false binds 0 and null binds NULL.
        bindFlag(statement, 18, entity.profileAvailability);
        bindFlag(statement, 19, entity.planStarted);
        bindString(statement, 20, entity.status);
        bindString(statement, 21, entity.qrCodeLink);
        bindString(statement, 22, entity.smdpAddress);
        bindString(statement, 23, entity.activationCode);
        bindString(statement, 24, entity.qrCodeValue);
    }

    /**
     * Android's statement bindString rejects null, so nulls go through bindNull instead.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }
}
