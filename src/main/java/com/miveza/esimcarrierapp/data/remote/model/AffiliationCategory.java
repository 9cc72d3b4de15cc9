/*
 * Fixed set of six affiliation categories, each declared with a numeric code.
 */
package com.miveza.esimcarrierapp.data.remote.model;

public enum AffiliationCategory {
   DISCOUNT(1),
   AMOUNT(2),
   ENTER_DRAW(3),
   REDEEMED_AMOUNT(4),
   REDEEMED(5),
   NONE(0);

   private AffiliationCategory(int value) {
   }
}
