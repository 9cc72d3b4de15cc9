package com.miveza.esimcarrierapp.ui.pages.registration

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.injection.HiltActivityA
import com.miveza.esimcarrierapp.R

/**
 * Hosts the registration graph: SignInFragment (email), then OtpFragment (the emailed code). The
 * extras "marathon" (Boolean) and "LOGIN_REQUEST_KEY" (Int) stay this activity's intent, where
 * OtpFragment reads them to choose the result the activity finishes with. The fragments share
 * the activity-scoped SignInViewModel through this activity's view-model factory.
 */
class RegistrationActivity : HiltActivityA() {

    override val viewModel: RegistrationViewModel by viewModels()

    override val binding: ViewBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_registration, null)
        ViewBinding { root }
    }

    override fun initViews() {}
}
