/*
 * Concrete Room database that builds the open helper, tracks seven tables for change
 * notifications, hands out one lazily created DAO per getter and can wipe every table. Each getter
 * uses double-checked locking on this instance over a volatile field. clearAllTables must run off
 * the main thread and deletes every table in one transaction before compacting the file.
 */
package com.miveza.esimcarrierapp.data.local.room.helpers;

import app.esim.data.BundlesDao;
import database.DeviceLanguageDao;
import app.esim.data.ESimDao;
import app.esim.data.LanguageDao;
import app.esim.data.LanguageDaoImpl;
import app.esim.data.PlanDao;
import dao.RegionDao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import schema.SchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ESimDatabase_Impl extends ESimDatabase {
   /**
    * Each field caches the DAO of the getter that fills it: this one getLanguageDao, languageDao
    * getSubscriptionDao, countryDao getBundlesDao, regionDao getESimDao. Volatile lets the
    * unlocked null check see a fully built DAO.
    */
   public volatile LanguageDaoImpl bundleDao;
   public volatile RegionDao languageDao;
   public volatile BundlesDao countryDao;
   public volatile PlanDao regionDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // No shadow or view tables; the seven table names listed here are the same set
      // clearAllTables deletes, so a new table belongs in both places.
      return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "LANGUAGE", "DEVICE_LANGUAGE", "countries", "regions", "global", "bundles", "my_esim");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      RoomOpenHelper callback = new RoomOpenHelper(config, new SchemaDelegate(this, 4, 1), "2e2dacdc73eb8321e5b56181ff86a513", "f8f6c537e77e9b74a598464af8082bce");
      Context context = config.context;
      Intrinsics.checkNotNullParameter(context, "context");
      SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false);
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      return new ArrayList();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return (Set)(new HashSet());
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Each DAO class maps to an empty list, meaning none of them needs a type converter supplied
      // at build time.
      Map converters = (Map)(new HashMap());
      converters.put(LanguageDao.class, Collections.emptyList());
      converters.put(DeviceLanguageDao.class, Collections.emptyList());
      converters.put(BundlesDao.class, Collections.emptyList());
      converters.put(ESimDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final BundlesDao getBundlesDao() {
      // Fast path reads the volatile field without locking; the second null check inside the lock
      // stops two threads that both saw null from creating two DAOs.
      if (this.countryDao != null) {
         return this.countryDao;
      } else {
         synchronized (this) {
            if (this.countryDao == null) {
               this.countryDao = new BundlesDao((RoomDatabase)this);
            }

            return this.countryDao;
         }
      }
   }

   @Override
   public final DeviceLanguageDao getSubscriptionDao() {
      if (this.languageDao != null) {
         return this.languageDao;
      } else {
         synchronized (this) {
            if (this.languageDao == null) {
               this.languageDao = new RegionDao((RoomDatabase)this);
            }

            return this.languageDao;
         }
      }
   }

   @Override
   public final LanguageDao getLanguageDao() {
      if (this.bundleDao != null) {
         return this.bundleDao;
      } else {
         synchronized (this) {
            if (this.bundleDao == null) {
               this.bundleDao = new LanguageDaoImpl((RoomDatabase)this);
            }

            return this.bundleDao;
         }
      }
   }

   @Override
   public final ESimDao getESimDao() {
      if (this.regionDao != null) {
         return this.regionDao;
      } else {
         synchronized (this) {
            if (this.regionDao == null) {
               this.regionDao = new PlanDao((RoomDatabase)this);
            }

            return this.regionDao;
         }
      }
   }

   @Override
   public final void clearAllTables() {
      // Rejects calls from the main thread, because the deletes and VACUUM below block on disk
      // I/O.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // All seven deletes commit together; if any throws, setTransactionSuccessful is skipped
         // and endTransaction rolls them all back.
         super.beginTransaction();
         db.execSQL("DELETE FROM `LANGUAGE`");
         db.execSQL("DELETE FROM `DEVICE_LANGUAGE`");
         db.execSQL("DELETE FROM `countries`");
         db.execSQL("DELETE FROM `regions`");
         db.execSQL("DELETE FROM `global`");
         db.execSQL("DELETE FROM `bundles`");
         db.execSQL("DELETE FROM `my_esim`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even after a failure: the checkpoint flushes the write-ahead log into the main
         // file, and VACUUM is skipped while an outer transaction is still open, since SQLite
         // refuses VACUUM inside a transaction.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   // Called by the schema delegate when the database opens.
   public final void onSchemaOpen(SupportSQLiteDatabase db) {
      // Starts the invalidation tracker on the freshly opened connection so table change
      // notifications work.
      super.internalInitInvalidationTracker(db);
   }
}
