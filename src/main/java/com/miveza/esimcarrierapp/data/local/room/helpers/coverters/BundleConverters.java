package com.miveza.esimcarrierapp.data.local.room.helpers.coverters;

import checks.ArgChecks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptyList;

import deferred.LazyValue;

import app.bundle.CountriesBundle;
import app.bundle.GlobalBundle;
import app.bundle.RegionBundle;

/**
 * Parses bundle JSON into lists. Any exception during parsing yields an empty list instead of
 * propagating.
 */
public final class BundleConverters {
   public final LazyValue gson$delegate;

   public BundleConverters() {
      this.gson$delegate = kotlin.a.c(BundleConverters$gson$2.a);
   }

   public final Gson getGson() {
      return (Gson)this.gson$delegate.getValue();
   }

   public final List fromCountriesJson(String jsonString) {
      // This check sits outside the try, so its failure is not turned into an empty list.
      ArgChecks.notNull(jsonString, "jsonString");

      List result;
      try {
         Type type = TypeToken.a(CountriesBundle.class).b;
         Object parsed = this.getGson().fromJson(jsonString, type);
         // Every Exception from parsing or from this result check falls to the catch, which
         // returns the shared empty list.
         ArgChecks.notNullResult(parsed, "{\n        val type = Typ…n(jsonString, type)\n    }");
         result = (List)parsed;
      } catch (Exception e) {
         result = EmptyList.INSTANCE;
      }

      return result;
   }

   /**
    * Same contract as fromCountriesJson, but typed for global bundles.
    */
   public final List fromGlobalJson(String jsonString) {
      ArgChecks.notNull(jsonString, "jsonString");

      List result;
      try {
         Type type = TypeToken.a(GlobalBundle.class).b;
         Object parsed = this.getGson().fromJson(jsonString, type);
         ArgChecks.notNullResult(parsed, "{\n        val type = Typ…n(jsonString, type)\n    }");
         result = (List)parsed;
      } catch (Exception e) {
         result = EmptyList.INSTANCE;
      }

      return result;
   }

   /**
    * Same contract as fromCountriesJson, but typed for region bundles.
    */
   public final List fromRegionsJson(String jsonString) {
      ArgChecks.notNull(jsonString, "jsonString");

      List result;
      try {
         Type type = TypeToken.a(RegionBundle.class).b;
         Object parsed = this.getGson().fromJson(jsonString, type);
         ArgChecks.notNullResult(parsed, "{\n        val type = Typ…n(jsonString, type)\n    }");
         result = (List)parsed;
      } catch (Exception e) {
         result = EmptyList.INSTANCE;
      }

      return result;
   }
}
