package com.miveza.esimcarrierapp;

/**
 * The data-binding variable ids that the Epoxy models pass to setVariable, written by hand in
 * place of the generated class. Each value is the id that the binding class of the model's
 * layout accepts in its setVariable.
 */
public class BR {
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

  public static final int onTopUpClick = 37;

  public static final int onQrClick = 41;

  public static final int state = 46;

  public static final int transaction100 = 47;

  public static final int usageNotification = 50;
}
