package com.miveza.esimcarrierapp.data.local.room.helpers;

import app.esim.data.BundlesDao;
import dao.CountryDao;
import app.esim.data.ESimDao;
import app.esim.data.LanguageDao;

import roomdb.BaseDatabase;

/**
 * Abstract database exposing four DAOs. The subclass supplies and caches each instance.
 */
public abstract class ESimDatabase extends BaseDatabase {
   public abstract BundlesDao getCountryDao();

   public abstract CountryDao getLanguageDao();

   public abstract LanguageDao getBundleDao();

   public abstract ESimDao getRegionDao();
}
