/*
 * Registration view model, adding nothing to its base class.
 */
package com.miveza.esimcarrierapp.ui.pages.registration;

import com.miveza.esimcarrierapp.ui.core.BaseViewModel;

public final class RegistrationViewModel extends BaseViewModel {
}
