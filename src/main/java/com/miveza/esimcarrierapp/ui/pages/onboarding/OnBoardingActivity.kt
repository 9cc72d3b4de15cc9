package com.miveza.esimcarrierapp.ui.pages.onboarding

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.di.ViewModelComponent
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.utils.AffiliateIdCollector
import com.miveza.esimcarrierapp.utils.DynamicLinkManager
import kotlinx.coroutines.launch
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

    /**
     * A dynamic link that opened the app stores its referral and campaign; an affiliate campaign's
     * id is looked up, and SplashFragment hands the affiliation on to MainActivity.
     */
    override fun initViews() {
        val links = (generatedComponent() as ViewModelComponent).appModule.prefsHelper.get() as DynamicLinkManager
        links.detectDynamicLink(this, intent)
        lifecycleScope.launch {
            // linkState starts empty: no link, no lookup.
            AffiliateIdCollector(links) { if (it.isNotEmpty()) viewModel.getAffiliateData(it) }.startCollecting()
        }
    }
}
