/*
 * Applies each value emitted by a flow to one target object, with the constructor's kind choosing
 * both the type the target is cast to and the action taken. emit is the single entry point: it
 * either acts inline or hands off to onList (kinds 5, 7, 8) or onText (kinds 9, 10), which switch
 * on the same kind again. No state is kept between emissions, so each value is applied at once and
 * the latest emission wins. A target or value of the wrong type for the kind fails at its cast.
 */
package app.animation.state

import android.content.Intent
import androidx.compose.runtime.snapshots.e_2
import androidx.compose.ui.platform.g1_2
import androidx.core.os.bundleOf
import androidx.databinding.i_2
import androidx.databinding.j_2
import app.base.hilt.SecretMenuModel
import app.databinding.ExpandableListBinding
import app.ui.injection.FaqExpandableAdapter
import bankaccount.viewmodel.BankAccountEffect
import bankaccount.viewmodel.ConnectionsFlowEffect
import bankaccount.viewmodel.ResultEffect
import binding.BindingHelper
import button.ButtonSpec
import com.google.firebase.sessions.b_2
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexEpoxyController
import com.miveza.esimcarrierapp.ui.pages.main.notifications.NotificationsEpoxyController
import com.miveza.esimcarrierapp.ui.pages.main.profile.FaqActivity
import com.miveza.esimcarrierapp.ui.pages.main.profile.secretmenu.SecretMenuActivity
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInFragment
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.link.ui.inline.InlineSignupViewModel
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel
import com.stripe.android.paymentsheet.ui.PaymentSheetPrimaryButtonContainerFragment
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import interaction.CancelEvent
import interaction.EnterEvent
import interaction.ExitEvent
import interaction.FocusEvent
import interaction.InteractionEvent
import interaction.PressEvent
import interaction.ReleaseEvent
import interaction.UnfocusEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import link.LinkProcessingEvent
import paging.PagedContent
import session.SessionSnapshot
import sheet.ButtonUiState
import sheet.PrimaryButtonHost
import signup.SignupStage
import state.ValueHolder
import timing.TimeSpan

/** Flow collector whose [kind] selects how each emitted value is applied to [target]. */
class DispatchingCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {

    /**
     * Only kind 9 uses the text. A non-empty string puts the alert icon in the end (right)
     * drawable slot of the email field, and an empty one passes 0, which clears that slot: "a"
     * shows the icon, "" removes it. Any other kind, reached here as kind 10, ignores the text and
     * resets emailErrorFlow.
     */
    fun onText(text: String) {
        when (kind) {
            9 -> (target as SignInFragment).requireBinding().emailEditText
                .setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (text.length > 0) R.drawable.alert_circle else 0, 0
                )
            else -> (target as SignInViewModel).emailErrorFlow.value = ""
        }
    }

    /**
     * Kind 5 passes the list through unchecked. Kind 7 builds a fresh adapter on each emission,
     * treating null as an empty list. The remaining kind, reached as 8, needs a non-null list of
     * Pair<String, String>; for example Pair("a", "b") becomes SecretMenuModel("a", "b").
     */
    @Suppress("UNCHECKED_CAST")
    fun onList(list: List<*>?) {
        when (kind) {
            5 -> (target as WeldeBexEpoxyController).setData(list as List<Nothing>?)
            7 -> ((target as FaqActivity).bindingDelegate.value as ExpandableListBinding).faqList
                .setAdapter(FaqExpandableAdapter(list ?: emptyList()))
            else -> {
                val items = (list as Iterable<*>).map {
                    val pair = it as Pair<*, *>
                    SecretMenuModel(pair.first as String, pair.second as String)
                }
                (target as SecretMenuActivity).secretMenuEpoxyController.setData(items)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Kinds above 20 or below 0 fall through to the last branch, which forwards a nullable
        // PaymentSelection to updateSelection.
        when (kind) {
            // The value must be a non-null Boolean, and it overwrites the holder's value.
            0 -> (target as ValueHolder).value = value as Boolean
            1 -> {
                val interactions = target as e_2
                // Enter, focus and press events are added. Each end event removes the start event
                // object it carries, so release and cancel both remove their press. Other
                // interaction types leave the collection unchanged.
                when (val interaction = value as InteractionEvent) {
                    is EnterEvent -> interactions.add(interaction)
                    is ExitEvent -> interactions.remove(interaction.enter)
                    is FocusEvent -> interactions.add(interaction)
                    is UnfocusEvent -> interactions.remove(interaction.focus)
                    is PressEvent -> interactions.add(interaction)
                    is ReleaseEvent -> interactions.remove(interaction.press)
                    is CancelEvent -> interactions.remove(interaction.press)
                    else -> Unit
                }
            }
            // Any Number, such as an Int 2 or a Double 0.5, is converted to Float before it is
            // passed on.
            2 -> (target as g1_2).a.f((value as Number).toFloat())
            3 -> {
                val listener = target as j_2
                val reference = listener.c
                val binding = reference.get() as i_2?
                if (binding == null) {
                    reference.a()
                }
                if (binding != null) {
                    val current = listener.c
                    val fieldId = current.b
                    val observable = current.c
                    // q0 runs only when e0 is false and o0, given the field id, 0 and the
                    // observable re-read from listener.c, returns true. Because && short-circuits,
                    // o0 is not called while e0 is true.
                    if (!binding.e0 && binding.o0(fieldId, 0, observable)) {
                        binding.q0()
                    }
                }
            }
            // Each snapshot replaces the one held in c, with nothing merged.
            4 -> (target as b_2).c.set(value as SessionSnapshot)
            5 -> onList(value as List<*>?)
            6 -> (target as NotificationsEpoxyController).submitData(value as PagedContent)
            7 -> onList(value as List<*>?)
            8 -> onList(value as List<*>?)
            9 -> onText(value as String)
            10 -> onText(value as String)
            11 -> {
                // A null result is dropped, and only a non-null result reaches the activity's o.
                // Kinds 12 and 15 follow the same rule.
                val result = value as GooglePayLauncher.Result?
                if (result != null) {
                    (target as GooglePayLauncherActivity).o(result)
                }
            }
            12 -> {
                val result = value as GooglePayPaymentMethodLauncher.Result?
                if (result != null) {
                    (target as GooglePayPaymentMethodLauncherActivity).o(result)
                }
            }
            13 -> {
                // update retries its compare-and-set until it succeeds, so the copy built from the
                // current view state is not lost to a concurrent writer.
                val stage = value as SignupStage
                (target as InlineSignupViewModel)._viewState.update { it.copy(stage) }
            }
            14 -> {
                // A connections effect opens the flow with its client secret, publishable key and
                // account id. A result effect ends the activity, and any other effect is ignored.
                val effect = value as BankAccountEffect
                if (effect is ConnectionsFlowEffect) {
                    val activity = target as CollectBankAccountActivity
                    activity.dordeVikPaymentsProxy.present(
                        effect.clientSecret, effect.publishableKey, effect.stripeAccountId
                    )
                } else if (effect is ResultEffect) {
                    val activity = target as CollectBankAccountActivity
                    val intent = Intent()
                    val result = CollectBankAccountContract.Result(effect.result)
                    // -1 is Activity.RESULT_OK. The result is set before finish() so that it is
                    // the one delivered to the caller.
                    activity.setResult(
                        -1,
                        intent.putExtras(
                            bundleOf(
                                "com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result" to result
                            )
                        )
                    )
                    activity.finish()
                }
            }
            15 -> {
                val result = value as PaymentResult?
                if (result != null) {
                    (target as PaymentLauncherConfirmationActivity).o(result)
                }
            }
            // Kinds 16 and 17 run the same handler, on the options view model and the sheet view
            // model respectively.
            16 -> (target as PaymentOptionsViewModel).handleLinkProcessingState(value as LinkProcessingEvent)
            17 -> (target as PaymentSheetViewModel).handleLinkProcessingState(value as LinkProcessingEvent)
            18 -> {
                // Only the TimeSpan's amount is kept, and it is copied into the current UI state
                // through update.
                val remaining = (value as TimeSpan).amount
                (target as PollingViewModel)._uiState.update { it.copy(remaining) }
            }
            19 -> {
                val state = value as ButtonUiState
                val binding = (target as PrimaryButtonHost).binding
                // A null binding skips the update, and so does a null primaryButton.
                if (binding != null) {
                    val button = binding.primaryButton as PrimaryButton?
                    button?.d(state)
                }
            }
            20 -> {
                // A null spec passes null to c; otherwise the spec is first converted by
                // BindingHelper.toButtonConfig.
                val spec = value as ButtonSpec?
                val binding = (target as PaymentSheetPrimaryButtonContainerFragment).a_2
                if (binding != null) {
                    val button = binding.primaryButton as PrimaryButton?
                    button?.c(spec?.let { BindingHelper.toButtonConfig(it) })
                }
            }
            else -> (target as BaseSheetViewModel).updateSelection(value as PaymentSelection?)
        }
    }
}
