/*
 * View model for the splash screen, adding nothing to its base class.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding.splash;

import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;

public final class SplashViewModel extends BaseFragmentViewModel {
}
