/*
 * Delivers an activity result to one of several screens; the integer kind fixed at construction
 * decides how target and result are cast and which reaction runs. Each branch casts without
 * checking, so a handler whose kind does not match its target's type throws ClassCastException
 * when the result arrives. Kinds 1 to 4 act only on one specific result code and otherwise drop
 * the result. Kind 0 and the fallback pass every result straight to a supplied function.
 */
package app.callbacks

import actions.ActivityAction
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.facebook.login.f_2
import util.ArgChecks
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexPagerItem
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.SearchedBundlesBindingDelegate
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedRegionBundlesActivity
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletViewModel
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.StoryItemFragment
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult
import app.ui.sheet.ViewBindingBottomSheet
import functional.adapters.FunctionWrapper

/**
 * kind and target must be paired: 0 with a function taking ActivityResult, 1 with
 * WeldeBexPagerItem, 2 with SearchedCountryBundlesActivity, 3 with SearchedRegionBundlesActivity,
 * 4 with StoryItemFragment, and any other value with a FunctionWrapper that receives a
 * CardScanSheetResult.
 */
class ActivityResultHandler(val kind: Int, val target: Any?): ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when(kind) {
            0 -> {
                val target = this.target as (ActivityResult) -> Unit
                val result = result as ActivityResult
                val tag = f_2.X
                target(result)
            }
            1 -> {
                val target = this.target as WeldeBexPagerItem
                val result = result as ActivityResult
                val TAG = WeldeBexPagerItem.DEFAULT_POSITION
                // -1 is Activity.RESULT_OK, so a cancelled launch leaves the user where they are.
                // The tab switch also requires the host to be MainActivity; under any other host
                // nothing happens.
                if (result.resultCode == -1) {
                    val activity = target.requireActivity()
                    if (activity is MainActivity) {
                        activity.showMyEsimTab()
                    }
                }
            }
            2 -> {
                val target = this.target as SearchedCountryBundlesActivity
                val result = result as ActivityResult
                val tag = SearchedCountryBundlesActivity.defaultIndex
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        // The extra can be absent even on success, and a null here ends the branch
                        // without showing anything.
                        val history = ArgChecks.getParcelableExtra(data, "historyLogDetailsResponse", HistoryLogDetailsResponse::class.java) as HistoryLogDetailsResponse?
                        if (history != null) {
                            val dialog: MaterialBottomSheetDialog = SearchedBundlesBindingDelegate(target, target.getViewModel(), history, ActivityAction(target, 1))
                            val backstack = target.backStack
                            // The sheet is skipped only when the top of the back stack is a
                            // ViewBindingBottomSheet with identifier QrCodeBottomSheetFragment. An
                            // empty stack or any other top entry lets it open.
                            if (backstack.isEmpty() || backstack.peek() !is ViewBindingBottomSheet || (backstack.peek() as ViewBindingBottomSheet).identifier != "QrCodeBottomSheetFragment") {
                                dialog.strategy.show()
                                // Pushing the dialog puts it on top, where the check above will
                                // see it when the next result arrives.
                                backstack.push(dialog)
                            }
                        }
                    }
                }
            }
            3 -> {
                val target = this.target as SearchedRegionBundlesActivity
                val result = result as ActivityResult
                val DEFAULT_REQUEST_CODE = SearchedRegionBundlesActivity.DEFAULT_REQUEST_CODE
                val resultCode = result.resultCode
                if (resultCode == -1) {
                    // Passes the child's OK result and its data intent unchanged to this
                    // activity's own caller, then finishes, so that caller receives the same
                    // outcome.
                    target.setResult(-1, result.data)
                    target.finish()
                }
            }
            4 -> {
                val target = this.target as StoryItemFragment
                val result = result as ActivityResult
                val tag = StoryItemFragment.CLASS_INIT
                // Only the custom code 101 triggers a user-info reload; RESULT_OK and
                // cancellations are ignored. The view model comes from the lazy holder, which
                // creates it on first access.
                if (result.resultCode == 101) {
                    val model: MyWalletViewModel = target.viewModelLazy.value as MyWalletViewModel
                    model.getUserInfo_2()
                }
            }
        else -> {
            // This is the fallback for every kind outside 0 to 4, and the wrapped function
            // receives the card-scan result exactly as delivered.
            val target = this.target as FunctionWrapper
            val result = result as CardScanSheetResult
            target.function.invoke(result)
        }
        }

    }
}
