/*
 * Constant string keys; the private constructor and single INSTANCE keep it from being created
 * elsewhere, and it holds no state.
 */
package com.miveza.esimcarrierapp.data.remote.model;

public final class AppBundle {
   public static final String BUNDLE_USAGE_NOTIFICATION = "BUNDLE_USAGE_NOTIFICATION";
   public static final String BUNDLE_IS_LIMIT_100 = "BUNDLE_IS_LIMIT_100";
   public static final String BUNDLE_ICCID = "iccid";
   public static final String BUNDLE_CODE = "bundleCode";
   public static final String CATEGORY = "category";
   public static final AppBundle INSTANCE = new AppBundle();

   private AppBundle() {
   }
}
