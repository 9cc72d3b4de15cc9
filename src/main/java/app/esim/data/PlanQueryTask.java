/*
 * Runs a prepared Room query for plans and turns every row into an ESimBundleEntity, returned in
 * an ArrayList in cursor order. PlanDao builds and binds the statement, then passes it here with a
 * variant; CoroutinesRoom calls call(), which goes through load() to one of two mapping methods
 * with identical bodies. Each mapping method looks up all 24 column indexes first, reads each row
 * with explicit null checks, converts four text columns to lists through ArrayConverters and two
 * integer columns to Boolean, then closes the cursor and releases the statement. The statement is
 * released after the first run, so a task should be run only once.
 */
package app.esim.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import esim.bundles.ESimBundleEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.miveza.esimcarrierapp.data.local.room.helpers.coverters.ArrayConverters;

/**
 * A raw Callable so CoroutinesRoom.execute can run it and resume the suspended caller with the
 * returned list.
 */
public final class PlanQueryTask implements Callable {

    /**
     * Chooses the mapping method: 0 selects queryPlans and any other value selects
     * queryPlansSorted; PlanDao passes 0 for the used read and 1 for the expired read.
     */
    public final int variant;
    public final PlanDao dao;
    /**
     * Already bound by the caller; this task releases it in the finally of whichever mapping
     * method runs, so the caller must not reuse or release it.
     */
    public final RoomSQLiteQuery statement;

    public PlanQueryTask(PlanDao dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    // Both variants map the cursor rows the same way.
    public final ArrayList load() {
        // Only 0 is matched explicitly, so an unexpected variant such as 7 still falls through to
        // queryPlansSorted rather than failing.
        switch (variant) {
            case 0:
                return queryPlans();
            default:
                return queryPlansSorted();
        }
    }

    @Override
    public final Object call() {
        // Both branches call load(), so the variant changes nothing at this level; the choice it
        // drives is made inside load().
        switch (variant) {
            case 0:
                return load();
            default:
                return load();
        }
    }

    private ArrayList queryPlans() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.statement;

        // maybeCopy is false and the cancellation signal is null, so the cursor is read directly
        // and the query cannot be cancelled from here.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Every index is resolved before the first row is read; a column missing from the
            // SELECT * result throws here, so a schema change that drops one fails the whole read
            // instead of yielding partial entities.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bundleCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundle_code");
            int bundleMarketingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundle_marketing_name");
            int coverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverage");
            int dataAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_amount");
            int paymentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_date");
            int dataUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_unit");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            // From here on the local names do not match their columns: this index is for
            // country_code_list, and each later index is for the column named in its own call, not
            // its variable name.
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_code_list");
            int paymentAmountCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_list");
            int paymentAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_log");
            int networkCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iccid");
            int msisdnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_amount");
            int purchaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searched_code_list");
            int canTopUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searched_countries");
            int tariffIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_date");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_availability");
            int planStartedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_started");
            int maxAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_link");
            int planStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smdp_address");
            int simCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation_code");
            int accountLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_value");
            // Presized to the row count so the list does not grow while rows are added; an empty
            // result gives an empty list, not null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read with no null check, unlike every other column.
                long id = cursor.getLong(idIndex);
                String bundleCode = cursor.isNull(bundleCodeIndex) ? null : cursor.getString(bundleCodeIndex);
                String bundleMarketingName = cursor.isNull(bundleMarketingNameIndex) ? null : cursor.getString(bundleMarketingNameIndex);
                String coverage = cursor.isNull(coverageIndex) ? null : cursor.getString(coverageIndex);
                // Read as a float and boxed, so a NULL data_amount stays null instead of becoming
                // 0.
                Float dataAmount = cursor.isNull(dataAmountIndex) ? null : Float.valueOf(cursor.getFloat(dataAmountIndex));
                String paymentDate = cursor.isNull(paymentDateIndex) ? null : cursor.getString(paymentDateIndex);
                String dataUnit = cursor.isNull(dataUnitIndex) ? null : cursor.getString(dataUnitIndex);
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                // Four text columns become lists: country_code_list here, country_list next, then
                // searched_code_list and searched_countries. Each raw string, or null when the
                // column is NULL, is passed to ArrayConverters.fromString as is.
                List paymentAmountList = ArrayConverters.fromString(currency);
                String paymentAmountCurrency = cursor.isNull(paymentAmountCurrencyIndex) ? null : cursor.getString(paymentAmountCurrencyIndex);
                List historyLog = ArrayConverters.fromString(paymentAmountCurrency);
                // history_log is kept as a plain string and is not converted.
                String paymentAmount = cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex);
                String networkCode = cursor.isNull(networkCodeIndex) ? null : cursor.getString(networkCodeIndex);
                String msisdn = cursor.isNull(msisdnIndex) ? null : cursor.getString(msisdnIndex);
                String paymentMethod = cursor.isNull(paymentMethodIndex) ? null : cursor.getString(paymentMethodIndex);
                String purchaseDateStr = cursor.isNull(purchaseDateIndex) ? null : cursor.getString(purchaseDateIndex);
                List purchaseDate = ArrayConverters.fromString(purchaseDateStr);
                String canTopUp = cursor.isNull(canTopUpIndex) ? null : cursor.getString(canTopUpIndex);
                List tariff = ArrayConverters.fromString(canTopUp);
                // statusStr holds validity_date, not the status column.
                String statusStr = cursor.isNull(tariffIndex) ? null : cursor.getString(tariffIndex);
                // profile_availability, and then plan_started, are stored as integers and become
                // Boolean: 0 gives false, any other value such as 1 or 2 gives true, and NULL
                // gives null.
                Integer planStartedVal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Boolean planStarted = planStartedVal == null ? null : planStartedVal.intValue() != 0;
                Integer planStartedInt = cursor.isNull(planStartedIndex) ? null : Integer.valueOf(cursor.getInt(planStartedIndex));
                Boolean planStartedBool = planStartedInt == null ? null : planStartedInt.intValue() != 0;
                // statusStr2 holds the status column, which equals the text bound in the WHERE
                // clause for every returned row. qr_code_link, smdp_address, activation_code and
                // qr_code_value follow as plain strings.
                String statusStr2 = cursor.isNull(maxAgeIndex) ? null : cursor.getString(maxAgeIndex);
                String minAge = cursor.isNull(minAgeIndex) ? null : cursor.getString(minAgeIndex);
                String planStatus = cursor.isNull(planStatusIndex) ? null : cursor.getString(planStatusIndex);
                String simCardId = cursor.isNull(simCardIdIndex) ? null : cursor.getString(simCardIdIndex);
                String accountLink = cursor.isNull(accountLinkIndex) ? null : cursor.getString(accountLinkIndex);

                // The 24 arguments follow the order of the index lookups above. Adding or moving a
                // column means changing the lookup, the read and this argument position together.
                ESimBundleEntity entity = new ESimBundleEntity(id, bundleCode, bundleMarketingName, coverage, dataAmount, paymentDate, dataUnit, displayName, paymentAmountList, historyLog, paymentAmount, networkCode, msisdn, paymentMethod, purchaseDate, tariff, statusStr, planStarted, planStartedBool, statusStr2, minAge, planStatus, simCardId, accountLink);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same lookups, null handling and conversions as queryPlans. It adds no ordering of its own,
     * so rows come back in the order the query yields them.
     */
    private ArrayList queryPlansSorted() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.statement;

        // Uses the same statement field as queryPlans. Only one of the two methods runs per task,
        // so the release in its finally is the only one.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bundleCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundle_code");
            int bundleMarketingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bundle_marketing_name");
            int coverageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverage");
            int dataAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_amount");
            int paymentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_date");
            int dataUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_unit");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_code_list");
            int paymentAmountCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_list");
            int paymentAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_log");
            int networkCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iccid");
            int msisdnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_amount");
            int purchaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searched_code_list");
            int canTopUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searched_countries");
            int tariffIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validity_date");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_availability");
            int planStartedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_started");
            int maxAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int minAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_link");
            int planStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smdp_address");
            int simCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activation_code");
            int accountLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_value");
            // An empty result gives an empty list here as well.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String bundleCode = cursor.isNull(bundleCodeIndex) ? null : cursor.getString(bundleCodeIndex);
                String bundleMarketingName = cursor.isNull(bundleMarketingNameIndex) ? null : cursor.getString(bundleMarketingNameIndex);
                String coverage = cursor.isNull(coverageIndex) ? null : cursor.getString(coverageIndex);
                Float dataAmount = cursor.isNull(dataAmountIndex) ? null : Float.valueOf(cursor.getFloat(dataAmountIndex));
                String paymentDate = cursor.isNull(paymentDateIndex) ? null : cursor.getString(paymentDateIndex);
                String dataUnit = cursor.isNull(dataUnitIndex) ? null : cursor.getString(dataUnitIndex);
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                List paymentAmountList = ArrayConverters.fromString(currency);
                String paymentAmountCurrency = cursor.isNull(paymentAmountCurrencyIndex) ? null : cursor.getString(paymentAmountCurrencyIndex);
                List historyLog = ArrayConverters.fromString(paymentAmountCurrency);
                String paymentAmount = cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex);
                String networkCode = cursor.isNull(networkCodeIndex) ? null : cursor.getString(networkCodeIndex);
                String msisdn = cursor.isNull(msisdnIndex) ? null : cursor.getString(msisdnIndex);
                String paymentMethod = cursor.isNull(paymentMethodIndex) ? null : cursor.getString(paymentMethodIndex);
                String purchaseDateStr = cursor.isNull(purchaseDateIndex) ? null : cursor.getString(purchaseDateIndex);
                List purchaseDate = ArrayConverters.fromString(purchaseDateStr);
                String canTopUp = cursor.isNull(canTopUpIndex) ? null : cursor.getString(canTopUpIndex);
                List tariff = ArrayConverters.fromString(canTopUp);
                String statusStr = cursor.isNull(tariffIndex) ? null : cursor.getString(tariffIndex);
                Integer planStartedVal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                // Same integer-to-Boolean rule as queryPlans: NULL stays null, 0 is false, and
                // anything else is true.
                Boolean planStarted = planStartedVal == null ? null : planStartedVal.intValue() != 0;
                Integer planStartedInt = cursor.isNull(planStartedIndex) ? null : Integer.valueOf(cursor.getInt(planStartedIndex));
                Boolean planStartedBool = planStartedInt == null ? null : planStartedInt.intValue() != 0;
                String statusStr2 = cursor.isNull(maxAgeIndex) ? null : cursor.getString(maxAgeIndex);
                String minAge = cursor.isNull(minAgeIndex) ? null : cursor.getString(minAgeIndex);
                String planStatus = cursor.isNull(planStatusIndex) ? null : cursor.getString(planStatusIndex);
                String simCardId = cursor.isNull(simCardIdIndex) ? null : cursor.getString(simCardIdIndex);
                String accountLink = cursor.isNull(accountLinkIndex) ? null : cursor.getString(accountLinkIndex);

                // The argument order must stay in step with queryPlans, since both build the same
                // entity from the same columns.
                ESimBundleEntity entity = new ESimBundleEntity(id, bundleCode, bundleMarketingName, coverage, dataAmount, paymentDate, dataUnit, displayName, paymentAmountList, historyLog, paymentAmount, networkCode, msisdn, paymentMethod, purchaseDate, tariff, statusStr, planStarted, planStartedBool, statusStr2, minAge, planStatus, simCardId, accountLink);
                result.add(entity);
            }
            return result;
        } finally {
            // Same cleanup as queryPlans: the cursor is closed first and the statement is then
            // released, even when mapping throws.
            cursor.close();
            statement.release();
        }
    }
}
