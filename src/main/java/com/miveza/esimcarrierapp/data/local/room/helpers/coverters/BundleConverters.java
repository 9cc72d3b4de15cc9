/*
 * Turns JSON strings into lists of country, global or region bundles, sharing one lazily built
 * Gson. Each method parses with a runtime List<T> type and returns an empty list instead of
 * failing.
 */
package com.miveza.esimcarrierapp.data.local.room.helpers.coverters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import app.bundle.CountriesBundle;
import app.bundle.GlobalBundle;
import app.bundle.RegionBundle;

public final class BundleConverters {
   /**
    * Gson is created on the first getGson call from BundleGsonInitializer and reused by every
    * parse after that.
    */
   public final Lazy gson$delegate;

   public BundleConverters() {
      this.gson$delegate = kotlin.LazyKt.lazy(BundleGsonInitializer.INSTANCE);
   }

   public final Gson getGson() {
      return (Gson)this.gson$delegate.getValue();
   }

   public final List fromCountriesJson(String jsonString) {
      Intrinsics.checkNotNullParameter(jsonString, "jsonString");

      List result;
      try {
         // getParameterized builds List<CountriesBundle> at runtime, so Gson creates
         // CountriesBundle elements rather than generic maps.
         Type type = TypeToken.getParameterized(List.class, CountriesBundle.class).getType();
         Object parsed = this.getGson().fromJson(jsonString, type);
         // Input "null" makes fromJson return null; this check then throws, and the catch below
         // turns it into an empty list, as it does for malformed JSON.
         Intrinsics.checkNotNullExpressionValue(parsed, "{\n        val type = Typ…n(jsonString, type)\n    }");
         result = (List)parsed;
      } catch (Exception e) {
         result = CollectionsKt.emptyList();
      }

      return result;
   }

   /**
    * Same parse-or-empty rule as fromCountriesJson, typed to GlobalBundle elements.
    */
   public final List fromGlobalJson(String jsonString) {
      Intrinsics.checkNotNullParameter(jsonString, "jsonString");

      List result;
      try {
         Type type = TypeToken.getParameterized(List.class, GlobalBundle.class).getType();
         Object parsed = this.getGson().fromJson(jsonString, type);
         Intrinsics.checkNotNullExpressionValue(parsed, "{\n        val type = Typ…n(jsonString, type)\n    }");
         result = (List)parsed;
      } catch (Exception e) {
         result = CollectionsKt.emptyList();
      }

      return result;
   }

   public final List fromRegionsJson(String jsonString) {
      Intrinsics.checkNotNullParameter(jsonString, "jsonString");

      List result;
      try {
         Type type = TypeToken.getParameterized(List.class, RegionBundle.class).getType();
         Object parsed = this.getGson().fromJson(jsonString, type);
         Intrinsics.checkNotNullExpressionValue(parsed, "{\n        val type = Typ…n(jsonString, type)\n    }");
         result = (List)parsed;
      } catch (Exception e) {
         result = CollectionsKt.emptyList();
      }

      return result;
   }
}
