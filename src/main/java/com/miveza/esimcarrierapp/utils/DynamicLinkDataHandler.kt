/*
 * Handles an incoming dynamic link, or does nothing when it is null, in three independent steps.
 * It stores the utm_campaign value if the user has not yet opened the app, publishes utm_medium to
 * the manager's linkState when the campaign is affiliate_campaign, and stores the link's userID
 * query value as a referral id. Each store or emit runs in its own new IO coroutine that is not
 * awaited, so invoke returns before they finish and their order is not fixed.
 */
package com.miveza.esimcarrierapp.utils

import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DynamicLinkDataHandler(
    private val manager: DynamicLinkManager
) : (PendingDynamicLinkData?) -> Unit {
    override fun invoke(link: PendingDynamicLinkData?) {
        link?.let { data ->

            val uri = data.link
            val bundle = data.utmParameters

            CoroutineScope(Dispatchers.IO).launch {
                // first() reads only the value stored at this moment and ignores any later
                // changes.
                val isUserOpenedApp = manager.prefsStore.getDidUserOpenApp().first()
                if (!isUserOpenedApp) {
                    bundle.getString("utm_campaign")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { utmId ->
                            bundle.getString("utm_campaign")?.let {
                                manager.prefsStore.saveUtm(
                                    it
                                )
                            }
                        }
                }
            }

            val utmCampaign = bundle.getString("utm_campaign")
            if (utmCampaign != null && utmCampaign == "affiliate_campaign") {
                val utmMedium = bundle.getString("utm_medium")
                utmMedium?.let { medium ->
                    CoroutineScope(Dispatchers.IO).launch {
                        manager.linkState.emit(medium)
                    }
                }
            }

            if (uri != null) {
                uri.toString().let { link ->
                    Log.i("DynamicLink", link)
                    // The substring check ignores case but getQueryParameter does not, so a key
                    // spelled userid passes here, yields null and saves nothing.
                    if (link.contains("userID", ignoreCase = true)) {
                        val reUri = Uri.parse(link)

                        val referralId = reUri.getQueryParameter("userID")

                        CoroutineScope(Dispatchers.IO).launch {
                            referralId?.let { manager.prefsStore.saveReferralId(it) }//save ref id
                        }

                    }
                }

            }
        }
    }

}
