/*
 * Abstract Room database declaring four DAO getters; ESimDatabase_Impl supplies them, building
 * each DAO on first call and returning that instance afterwards.
 */
package com.miveza.esimcarrierapp.data.local.room.helpers;

import app.esim.data.BundlesDao;
import database.DeviceLanguageDao;
import app.esim.data.ESimDao;
import app.esim.data.LanguageDao;

import androidx.room.RoomDatabase;

public abstract class ESimDatabase extends RoomDatabase {
   public abstract BundlesDao getBundlesDao();

   public abstract DeviceLanguageDao getSubscriptionDao();

   public abstract LanguageDao getLanguageDao();

   public abstract ESimDao getESimDao();
}
