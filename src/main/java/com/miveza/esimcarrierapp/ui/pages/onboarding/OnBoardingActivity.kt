package com.miveza.esimcarrierapp.ui.pages.onboarding

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.miveza.esimcarrierapp.R
import pipeline.HiltComponentActivity

/**
 * The launcher: hosts the onboarding graph (splash, then the device compatibility check) and owns
 * the activity-scoped OnBoardingViewModel its fragments share. The launch intent, with its deep
 * link data (countryCode / regionCode), stays this activity's intent, where the fragments read it.
 */
class OnBoardingActivity : HiltComponentActivity() {

    override val viewModel: OnBoardingViewModel by viewModels()

    override val binding: ViewBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_onboarding, null)
        ViewBinding { root }
    }

    override fun initViews() {}
}
