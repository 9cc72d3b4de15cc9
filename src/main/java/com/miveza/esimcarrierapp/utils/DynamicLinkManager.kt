/*
 * Handles Firebase Dynamic Links in three ways. It resolves incoming intent links, publishes each
 * deep link in linkState and caches its referral query parameters through PrefsStore. It also
 * builds short sharing links, and turns a stored affiliate id into a sharing link plus a cached
 * refer id. PrefsStore writes run in new coroutine scopes on Dispatchers.IO, so callers return
 * before the writes finish. Failures of link tasks are ignored, and their callbacks are then never
 * invoked.
 */
package com.miveza.esimcarrierapp.utils

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.miveza.esimcarrierapp.BuildConfig
import repository.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DynamicLinkManager(val prefsStore: PrefsStore) {
    private val linkManager: FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
    /**
     * Latest resolved deep link as a string; it stays empty until one arrives.
     */
    val linkState = MutableStateFlow("")

    fun detectDynamicLink(activity: android.app.Activity, intent: Intent) {
        // Intents without a data URI produce no task, so nothing happens.
        val pendingData: Task<PendingDynamicLinkData>? = intent.data?.let { linkManager.getDynamicLink(it) }

        // The listener is scoped to the activity and removed automatically when the activity
        // stops.
        pendingData
            ?.addOnSuccessListener(activity) { DynamicLinkDataHandler(this)(it) }
            ?.addOnFailureListener { }
    }

    private fun linkCallback(dynamicLink : PendingDynamicLinkData?) {
        val deepLink: Uri
        if (dynamicLink != null) {
            deepLink = dynamicLink.link!!

            linkState.update { deepLink.toString() }

            // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs;
            // such failures are swallowed after linkState has already been updated.
            try {
                // For a link ending in ?agentId=7&encryptedAgentId=x, both values are cached, each
                // by its own launch.
                var agentId = deepLink.getQueryParameter("agentId")

                if (agentId != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        prefsStore.updateCachedFMCReferId(agentId)
                    }
                }

                var encryptedAgentId = deepLink.getQueryParameter("encryptedAgentId")

                if (encryptedAgentId != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        prefsStore.updateCachedReferId(encryptedAgentId)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun generateSharingLink(
        deepLink: Uri,
        callback: (link: Any?) -> Unit
    ) {
        // Builds a short link under the fixed domain prefix with default Android and social tag
        // parameters; callback receives the task result only on success.
        linkManager
            .createDynamicLink()
            .setLink(deepLink)
            .setAndroidParameters(
                DynamicLink.AndroidParameters
                    .Builder()
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters
                    .Builder()
                    .build()
            )
            .setDomainUriPrefix("https://links.example")
            .buildShortDynamicLink()
            .addOnSuccessListener(callback)
            .addOnFailureListener { }
    }

    fun getAffiliateId(callback: (link: Any?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var affiliateId = ""

            // collect suspends until the flow completes, keeping the last non-empty value; the
            // steps below run only after that.
            prefsStore
                .affiliateIdFlow
                .collect {
                    if (it.isNotEmpty()) affiliateId = it
                }
            // The stored id is cleared so it is handled once, and callback receives the id even
            // when it is empty.
            prefsStore.updateAffiliateId("")
            val shouldAct = affiliateId
                .run {
                    isNotEmpty()
                }
            callback(affiliateId)
            if (shouldAct) {
                val referralAffiliateDL: Uri? =
                    DeepLinkBuilder.packageBuilder
                        .addScheme("https")
                        .addHost(BuildConfig.MONTY_WEBLINK)
                        .addPath("cb")
                        .addQueryParameter("affiliateId", affiliateId)
                        .build()
                        .getDeepLinkUrl()
                // The short link result is not used; success only triggers the refer id update.
                generateSharingLink(
                    referralAffiliateDL!!
                ) { o ->
                    run {
                        val context =
                            ApplicationUtils
                                .appContext

                        // Success listeners run on the main thread, whose Looper the timer needs;
                        // onFinish fires after about 100 ms.
                        object : CountDownTimer(100, 100) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                CoroutineScope(Dispatchers.IO).launch {
                                    val linkReferenceId = affiliateId
                                        .run {
                                            // An id of exactly fmc-nz reads KEY_FLY_MONTY_RID from
                                            // manifest metadata, and any other id reads
                                            // KEY_MONTY_RID; a missing context, metadata or key
                                            // yields an empty string.
                                            if ("fmc-nz".equals(this)) {
                                                context
                                                    ?.applicationInfo
                                                    ?.metaData
                                                    ?.get(ApplicationUtils.KEY_FLY_MONTY_RID)
                                                    ?: ""
                                            } else {
                                                context
                                                    ?.applicationInfo
                                                    ?.metaData
                                                    ?.get(ApplicationUtils.KEY_MONTY_RID)
                                                    ?: ""
                                            }
                                        }

                                    prefsStore
                                        .updateCachedReferId(linkReferenceId.toString())
                                }
                            }
                        }.start()
                    }
                }
            }
        }
    }
}
