/*
 * Routes taps on profile settings rows to their destinations, matched by each item's name string
 * resource. Most entries start an activity from the held fragment's context. Language goes through
 * the fragment's nav controller, and logout and account deletion hand off to the fragment's bottom
 * sheets. The wallet opens through a launcher owned by MainActivity, so its result returns there.
 * Each branch needs the fragment attached at click time.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import android.content.Intent
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletActivity
import settings.SettingsItem
import settings.SettingsItemListener

/**
 * Holds the fragment rather than a context, so each click reads the fragment's current context and
 * activity.
 */
class ProfileItemClickListener(
    private val fragment: ProfileFragment
) : SettingsItemListener {
    override fun onItemClick(item: SettingsItem) {
        // Items are matched by nameRes alone, so an item whose resource matches no branch is
        // ignored.
        when (item.nameRes) {
            R.string.userguide -> {
                // Only the user guide entry sends an Adjust event, and it is sent before the
                // activity starts.
                Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        UserGuideActivity::class.java
                    )
                )
            }
            R.string.contact_us -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        ContactUsActivity::class.java
                    )
                )
            }
            R.string.faq -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        FaqActivity::class.java
                    )
                )
            }
            // Terms and about both open ProfilePagesActivity and differ only in the PageType
            // extra, which is 0 here and 2 for about.
            R.string.terms_and_conditions -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        ProfilePagesActivity::class.java
                    ).apply { putExtra("PageType", 0) }
                )
            }
            R.string.about_us -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        ProfilePagesActivity::class.java
                    )
                        .apply { putExtra("PageType", 2) }
                )
            }
            R.string.language -> {
                fragment.navController.navigate(R.id.action_profile_to_languageFragment, Bundle(), null)
            }
            R.string.logout -> {
                fragment.showLogOutBottomSheet()
            }
            R.string.delete_account -> {
                fragment.showDeleteAccountBottomSheet()
            }
            R.string.my_wallet -> {
                // The cast fails unless the fragment sits in a MainActivity; the wallet result
                // goes to that activity, not to this fragment.
                val intent = Intent(fragment.requireContext(), MyWalletActivity::class.java)
                (fragment.activity as MainActivity).myWalletLauncher.launch(intent, null)
            }
        }
    }
}
