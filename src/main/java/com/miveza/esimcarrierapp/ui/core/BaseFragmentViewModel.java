package com.miveza.esimcarrierapp.ui.core;

/**
 * Subclass of BaseViewModel that adds no members or behavior.
 */
public class BaseFragmentViewModel extends BaseViewModel {}
