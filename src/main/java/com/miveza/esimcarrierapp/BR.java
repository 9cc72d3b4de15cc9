package com.miveza.esimcarrierapp;

/**
 * Data-binding variable ids, written in the pattern of the generated BR: the variables of all
 * layouts in alphabetical order from _all = 0, so the names agree with the numbers that the bindings
 * and Epoxy models use. Only the names the code reads are listed.
 */
public class BR {
  public static final int _all = 0;

  public static final int bundle = 3;

  public static final int bundleImage = 4;

  public static final int bundleState = 8;

  public static final int errorText = 15;

  public static final int height = 16;

  public static final int isOnline = 20;

  public static final int language = 22;

  public static final int languageListener = 23;

  public static final int onBundleClick = 25;

  public static final int onCheckOurPlansClick = 28;

  public static final int onConsumptionClick = 29;

  public static final int onItemClick = 34;

  public static final int onQrClick = 37;

  public static final int onTopUpClick = 41;

  public static final int state = 46;

  public static final int transaction100 = 47;

  public static final int usageNotification = 50;
}
