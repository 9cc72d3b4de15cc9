package app.esim.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import esim.bundles.ESimBundleEntity;
import convert.Converters;
import cursors.CursorColumns;
import db.Database;
import db.RoomSqlQuery;
import util.IntOffsetUtils;

/**
 * Runs one prepared query and maps every row into an ESimBundleEntity. The statement is released
 * at the end of each run, so an instance should not be called a second time with the same
 * statement.
 */
public final class PlanQueryTask implements Callable {

    /**
     * 0 selects queryPlans; any other value, negatives included, selects queryPlansSorted.
     */
    public final int variant;
    public final PlanDao dao;
    public final RoomSqlQuery statement;

    public PlanQueryTask(PlanDao dao, RoomSqlQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    // Both variants map the cursor rows the same way.
    public final ArrayList load() {
        switch (variant) {
            case 0:
                return queryPlans();
            default:
                return queryPlansSorted();
        }
    }

    @Override
    public final Object call() {
        // Both branches return the same value; the variant check that matters is inside load().
        switch (variant) {
            case 0:
                return load();
            default:
                return load();
        }
    }

    /**
     * Reads every row eagerly into a new list. A query with no rows gives an empty list, not null.
     */
    private ArrayList queryPlans() {
        Database database = this.dao.database;
        RoomSqlQuery statement = this.statement;

        Cursor cursor = IntOffsetUtils.query(database, statement);
        try {
            // Column positions are looked up by name once, before the loop, so the row loop does
            // no name lookups. The local variable names do not match the column names. What counts
            // is the column string and where the value lands in the constructor call below.
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int bundleCodeIndex = CursorColumns.indexOf(cursor, "bundle_code");
            int bundleMarketingNameIndex = CursorColumns.indexOf(cursor, "bundle_marketing_name");
            int coverageIndex = CursorColumns.indexOf(cursor, "coverage");
            int dataAmountIndex = CursorColumns.indexOf(cursor, "data_amount");
            int paymentDateIndex = CursorColumns.indexOf(cursor, "payment_date");
            int dataUnitIndex = CursorColumns.indexOf(cursor, "data_unit");
            int displayNameIndex = CursorColumns.indexOf(cursor, "display_name");
            int currencyIndex = CursorColumns.indexOf(cursor, "country_code_list");
            int paymentAmountCurrencyIndex = CursorColumns.indexOf(cursor, "country_list");
            int paymentAmountIndex = CursorColumns.indexOf(cursor, "history_log");
            int networkCodeIndex = CursorColumns.indexOf(cursor, "iccid");
            int msisdnIndex = CursorColumns.indexOf(cursor, "order_number");
            int paymentMethodIndex = CursorColumns.indexOf(cursor, "validity_amount");
            int purchaseDateIndex = CursorColumns.indexOf(cursor, "searched_code_list");
            int canTopUpIndex = CursorColumns.indexOf(cursor, "searched_countries");
            int tariffIndex = CursorColumns.indexOf(cursor, "validity_date");
            int statusIndex = CursorColumns.indexOf(cursor, "profile_availability");
            int planStartedIndex = CursorColumns.indexOf(cursor, "plan_started");
            int maxAgeIndex = CursorColumns.indexOf(cursor, "status");
            int minAgeIndex = CursorColumns.indexOf(cursor, "qr_code_link");
            int planStatusIndex = CursorColumns.indexOf(cursor, "smdp_address");
            int simCardIdIndex = CursorColumns.indexOf(cursor, "activation_code");
            int accountLinkIndex = CursorColumns.indexOf(cursor, "qr_code_value");
            // Sized to the row count up front, so adding every row never grows the list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String bundleCode = cursor.isNull(bundleCodeIndex) ? null : cursor.getString(bundleCodeIndex);
                String bundleMarketingName = cursor.isNull(bundleMarketingNameIndex) ? null : cursor.getString(bundleMarketingNameIndex);
                String coverage = cursor.isNull(coverageIndex) ? null : cursor.getString(coverageIndex);
                // getFloat reports a SQL NULL as 0.0. The isNull check keeps a missing amount
                // (null) apart from a stored amount of 0.
                Float dataAmount = cursor.isNull(dataAmountIndex) ? null : Float.valueOf(cursor.getFloat(dataAmountIndex));
                String paymentDate = cursor.isNull(paymentDateIndex) ? null : cursor.getString(paymentDateIndex);
                String dataUnit = cursor.isNull(dataUnitIndex) ? null : cursor.getString(dataUnitIndex);
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                // These four columns are each stored as one string and expanded into a List by
                // Converters.toList. The raw string is passed through as read, null included.
                List paymentAmountList = Converters.toList(currency);
                String paymentAmountCurrency = cursor.isNull(paymentAmountCurrencyIndex) ? null : cursor.getString(paymentAmountCurrencyIndex);
                List historyLog = Converters.toList(paymentAmountCurrency);
                String paymentAmount = cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex);
                String networkCode = cursor.isNull(networkCodeIndex) ? null : cursor.getString(networkCodeIndex);
                String msisdn = cursor.isNull(msisdnIndex) ? null : cursor.getString(msisdnIndex);
                String paymentMethod = cursor.isNull(paymentMethodIndex) ? null : cursor.getString(paymentMethodIndex);
                String purchaseDateStr = cursor.isNull(purchaseDateIndex) ? null : cursor.getString(purchaseDateIndex);
                List purchaseDate = Converters.toList(purchaseDateStr);
                String canTopUp = cursor.isNull(canTopUpIndex) ? null : cursor.getString(canTopUpIndex);
                List tariff = Converters.toList(canTopUp);
                String statusStr = cursor.isNull(tariffIndex) ? null : cursor.getString(tariffIndex);
                // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
                // value (1, -1, 2) becomes true. This reads profile_availability; plan_started is
                // read just below.
                Integer planStartedVal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Boolean planStarted = planStartedVal == null ? null : planStartedVal.intValue() != 0;
                Integer planStartedInt = cursor.isNull(planStartedIndex) ? null : Integer.valueOf(cursor.getInt(planStartedIndex));
                Boolean planStartedBool = planStartedInt == null ? null : planStartedInt.intValue() != 0;
                String statusStr2 = cursor.isNull(maxAgeIndex) ? null : cursor.getString(maxAgeIndex);
                String minAge = cursor.isNull(minAgeIndex) ? null : cursor.getString(minAgeIndex);
                String planStatus = cursor.isNull(planStatusIndex) ? null : cursor.getString(planStatusIndex);
                String simCardId = cursor.isNull(simCardIdIndex) ? null : cursor.getString(simCardIdIndex);
                String accountLink = cursor.isNull(accountLinkIndex) ? null : cursor.getString(accountLinkIndex);

                // Arguments are positional, so this order must match the ESimBundleEntity
                // constructor parameter for parameter. Swapping two String or two List arguments
                // still compiles and moves data between fields.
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
     * Same row mapping as queryPlans, column for column. A change made to one must also be made to
     * the other, or the two variants build different entities from the same row.
     */
    private ArrayList queryPlansSorted() {
        Database database = this.dao.database;
        RoomSqlQuery statement = this.statement;

        Cursor cursor = IntOffsetUtils.query(database, statement);
        try {
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int bundleCodeIndex = CursorColumns.indexOf(cursor, "bundle_code");
            int bundleMarketingNameIndex = CursorColumns.indexOf(cursor, "bundle_marketing_name");
            int coverageIndex = CursorColumns.indexOf(cursor, "coverage");
            int dataAmountIndex = CursorColumns.indexOf(cursor, "data_amount");
            int paymentDateIndex = CursorColumns.indexOf(cursor, "payment_date");
            int dataUnitIndex = CursorColumns.indexOf(cursor, "data_unit");
            int displayNameIndex = CursorColumns.indexOf(cursor, "display_name");
            int currencyIndex = CursorColumns.indexOf(cursor, "country_code_list");
            int paymentAmountCurrencyIndex = CursorColumns.indexOf(cursor, "country_list");
            int paymentAmountIndex = CursorColumns.indexOf(cursor, "history_log");
            int networkCodeIndex = CursorColumns.indexOf(cursor, "iccid");
            int msisdnIndex = CursorColumns.indexOf(cursor, "order_number");
            int paymentMethodIndex = CursorColumns.indexOf(cursor, "validity_amount");
            int purchaseDateIndex = CursorColumns.indexOf(cursor, "searched_code_list");
            int canTopUpIndex = CursorColumns.indexOf(cursor, "searched_countries");
            int tariffIndex = CursorColumns.indexOf(cursor, "validity_date");
            int statusIndex = CursorColumns.indexOf(cursor, "profile_availability");
            int planStartedIndex = CursorColumns.indexOf(cursor, "plan_started");
            int maxAgeIndex = CursorColumns.indexOf(cursor, "status");
            int minAgeIndex = CursorColumns.indexOf(cursor, "qr_code_link");
            int planStatusIndex = CursorColumns.indexOf(cursor, "smdp_address");
            int simCardIdIndex = CursorColumns.indexOf(cursor, "activation_code");
            int accountLinkIndex = CursorColumns.indexOf(cursor, "qr_code_value");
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
                List paymentAmountList = Converters.toList(currency);
                String paymentAmountCurrency = cursor.isNull(paymentAmountCurrencyIndex) ? null : cursor.getString(paymentAmountCurrencyIndex);
                List historyLog = Converters.toList(paymentAmountCurrency);
                String paymentAmount = cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex);
                String networkCode = cursor.isNull(networkCodeIndex) ? null : cursor.getString(networkCodeIndex);
                String msisdn = cursor.isNull(msisdnIndex) ? null : cursor.getString(msisdnIndex);
                String paymentMethod = cursor.isNull(paymentMethodIndex) ? null : cursor.getString(paymentMethodIndex);
                String purchaseDateStr = cursor.isNull(purchaseDateIndex) ? null : cursor.getString(purchaseDateIndex);
                List purchaseDate = Converters.toList(purchaseDateStr);
                String canTopUp = cursor.isNull(canTopUpIndex) ? null : cursor.getString(canTopUpIndex);
                List tariff = Converters.toList(canTopUp);
                String statusStr = cursor.isNull(tariffIndex) ? null : cursor.getString(tariffIndex);
                Integer planStartedVal = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                Boolean planStarted = planStartedVal == null ? null : planStartedVal.intValue() != 0;
                Integer planStartedInt = cursor.isNull(planStartedIndex) ? null : Integer.valueOf(cursor.getInt(planStartedIndex));
                Boolean planStartedBool = planStartedInt == null ? null : planStartedInt.intValue() != 0;
                String statusStr2 = cursor.isNull(maxAgeIndex) ? null : cursor.getString(maxAgeIndex);
                String minAge = cursor.isNull(minAgeIndex) ? null : cursor.getString(minAgeIndex);
                String planStatus = cursor.isNull(planStatusIndex) ? null : cursor.getString(planStatusIndex);
                String simCardId = cursor.isNull(simCardIdIndex) ? null : cursor.getString(simCardIdIndex);
                String accountLink = cursor.isNull(accountLinkIndex) ? null : cursor.getString(accountLinkIndex);

                ESimBundleEntity entity = new ESimBundleEntity(id, bundleCode, bundleMarketingName, coverage, dataAmount, paymentDate, dataUnit, displayName, paymentAmountList, historyLog, paymentAmount, networkCode, msisdn, paymentMethod, purchaseDate, tariff, statusStr, planStarted, planStartedBool, statusStr2, minAge, planStatus, simCardId, accountLink);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
