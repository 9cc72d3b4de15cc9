/*
 * Turns each value that arrives from an upstream flow into a derived value and emits it to a
 * downstream collector, with the branch fixed at construction by caseIndex. Cases 0–19 read
 * entries from a Preferences snapshot and put false, 0 or an empty string in place of an absent
 * key. Cases 20–27 pick fields or flows out of link, signup and form state, and any index from 28
 * up, or below 0, wraps per-element flows into a CombinedFlow. Each branch casts its input to the
 * type it expects, so a mismatched upstream type throws ClassCastException. Every branch emits
 * exactly once for each input.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import elements.FormElementSource
import elements.FormSection
import flows.CombinedFlow
import forms.FormConfig
import forms.FormFieldState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import link.LinkState
import signup.InlineSignupState

/**
 * Maps each upstream value according to [caseIndex] and forwards the result to [downstream].
 */
@Suppress("UNCHECKED_CAST")
class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Every branch suspends on downstream.emit, so a slow downstream collector holds back the
     * upstream producer.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // An unset boolean key reads as false rather than null, so downstream always gets a
            // non-null Boolean.
            0 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.didDeviceCompatibilityCheckRun] ?: false
            )

            1 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.userOpenedApp] ?: false
            )

            2 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.affiliateId].orEmpty()
            )

            // Emits key-name and value string pairs in the order written here. String keys fall
            // back to the literal text NULL when unset. The remaining keys go through toString(),
            // which yields the text null for a missing value, so both spellings can appear.
            3 -> downstream.emit(
                (value as Preferences).run {
                    listOf(
                        PreferenceKeys.fcmTokenKey.name to (get(PreferenceKeys.fcmTokenKey) ?: "NULL"),
                        PreferenceKeys.tokenKey.name to (get(PreferenceKeys.tokenKey) ?: "NULL"),
                        PreferenceKeys.refreshTokenKey.name to (get(PreferenceKeys.refreshTokenKey) ?: "NULL"),
                        PreferenceKeys.deviceId.name to (get(PreferenceKeys.deviceId) ?: "NULL"),
                        PreferenceKeys.mnc.name to (get(PreferenceKeys.mnc) ?: "NULL"),
                        PreferenceKeys.mcc.name to (get(PreferenceKeys.mcc) ?: "NULL"),
                        PreferenceKeys.userCountry.name to (get(PreferenceKeys.userCountry) ?: "NULL"),
                        PreferenceKeys.userInfo.name to (get(PreferenceKeys.userInfo) ?: "NULL"),
                        PreferenceKeys.referAndEarnAmount.name to (get(PreferenceKeys.referAndEarnAmount)
                            ?: "NULL"),
                        PreferenceKeys.rewardAmount.name to (get(PreferenceKeys.rewardAmount) ?: "NULL"),
                        PreferenceKeys.campaignUtm.name to (get(PreferenceKeys.campaignUtm) ?: "NULL"),
                        PreferenceKeys.affiliateId.name to (get(PreferenceKeys.affiliateId) ?: "NULL"),
                        PreferenceKeys.referralId.name to (get(PreferenceKeys.referralId) ?: "NULL"),
                        PreferenceKeys.isLoggedIn.name to get(PreferenceKeys.isLoggedIn).toString(),
                        PreferenceKeys.language.name to get(PreferenceKeys.language).toString(),
                        PreferenceKeys.notificationsPassed.name to get(PreferenceKeys.notificationsPassed).toString(),
                        PreferenceKeys.userOpenedApp.name to get(PreferenceKeys.userOpenedApp).toString(),
                        PreferenceKeys.compatibilityDialogShown.name to get(PreferenceKeys.compatibilityDialogShown).toString(),
                        PreferenceKeys.didDeviceCompatibilityCheckRun.name to get(PreferenceKeys.didDeviceCompatibilityCheckRun).toString(),
                        PreferenceKeys.showReward.name to get(PreferenceKeys.showReward).toString(),
                        PreferenceKeys.showReferAndEarn.name to get(PreferenceKeys.showReferAndEarn).toString(),
                    )
                }
            )

            // Numeric keys default to 0 when absent.
            4 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.bundleVersion] ?: 0
            )

            5 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.compatibilityDialogShown] ?: false
            )

            6 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.deviceId].orEmpty()
            )

            7 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.fcmTokenKey].orEmpty()
            )

            8 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.languageVersion] ?: 0
            )

            9 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.mcc].orEmpty()
            )

            10 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.mnc].orEmpty()
            )

            11 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.referralId].orEmpty()
            )

            12 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.showReferAndEarn] ?: false
            )

            13 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.showReward] ?: false
            )

            14 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.userCountry].orEmpty()
            )

            // The stored string, or an empty string when the key is missing, is passed together
            // with UserInfoResponse's class to the call below, and that call's result is emitted
            // unchanged.
            15 -> downstream.emit(
                com.google.gson.f_2().b(
                    UserInfoResponse::class.java,
                    (value as Preferences)[PreferenceKeys.userInfo].orEmpty()
                )
            )

            16 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.campaignUtm].orEmpty()
            )

            17 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.isLoggedIn] ?: false
            )

            18 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.refreshTokenKey].orEmpty()
            )

            19 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.tokenKey].orEmpty()
            )

            // A null upstream value is accepted here and emits null.
            20 -> downstream.emit(
                (value as LinkState?)?.loginState
            )

            // Emits signupInfo only while the state is enabled. When it is disabled, takeIf gives
            // null and null is still emitted, so downstream receives an update either way. Cases
            // 21 through 23 behave identically.
            21 -> (value as InlineSignupState).takeIf { it.isEnabled }?.signupInfo
                .let { downstream.emit(it) }

            22 -> (value as InlineSignupState).takeIf { it.isEnabled }?.signupInfo
                .let { downstream.emit(it) }

            23 -> (value as InlineSignupState).takeIf { it.isEnabled }?.signupInfo
                .let { downstream.emit(it) }

            // Emits the first element that is a FormFieldState, or null when the list is empty or
            // holds none.
            24 -> ((value as List<FormElementSource>).firstOrNull { it is FormFieldState } as? FormFieldState)
                .let { downstream.emit(it) }

            // Emits a flow, not a value. When the state or its fieldState is null, a one-element
            // flow of false is emitted instead, so downstream never receives a null flow.
            25 -> ((value as FormFieldState?)?.fieldState?.c
                ?: flowOf(false))
                .let { downstream.emit(it) }

            // Scans the elements of every FormSection in list order and emits the first FormConfig
            // found. Items that are not FormSections are ignored, and null is emitted when no
            // section contains a FormConfig.
            26 -> (value as List<*>)
                .filterIsInstance<FormSection>()
                .flatMap { it.elements }
                .filterIsInstance<FormConfig>()
                .firstOrNull()
                .let { downstream.emit(it) }

            // As in case 25, a null config yields a flow of one empty set, so the emitted flow is
            // never null.
            27 -> ((value as FormConfig?)?.fieldsFlow
                ?: flowOf(emptySet<Any>()))
                .let { downstream.emit(it) }

            // Only index 28 uses firstFlow, and every other unmatched index, including negative
            // ones, falls through to secondFlow.
            28 -> value.combine_first_flows()
            else -> value.combine_second_flows()
        }
    }

    /**
     * Maps each source to its firstFlow, keeping list order, and emits one CombinedFlow over the
     * resulting array. An empty list produces a CombinedFlow over an empty array.
     */
    private suspend fun Any?.combine_first_flows() = (this as List<FormElementSource>).map { it.firstFlow() }.run {
        downstream.emit(CombinedFlow(toList().toTypedArray(), 2))
    }

    /**
     * Mirrors combine_first_flows but collects each source's secondFlow and passes 3 rather than 2
     * to CombinedFlow.
     */
    private suspend fun Any?.combine_second_flows() = (this as List<FormElementSource>).map { it.secondFlow() }.run {
        downstream.emit(CombinedFlow(toList().toTypedArray(), 3))
    }
}
