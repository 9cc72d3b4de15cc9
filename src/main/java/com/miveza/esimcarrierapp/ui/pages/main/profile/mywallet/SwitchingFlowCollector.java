/*
 * One Flow collector class serving several screens, with the integer kind choosing what an
 * emission does. Kind 0 turns user info into a sharing link for a story item fragment. Kind 1
 * shows the user's balance in the wallet binding. Kind 2 forwards a reward history filter to its
 * view model, and any other kind pushes a list into a rewards history Epoxy controller. The target
 * is cast according to kind, so a mismatched kind and target throw ClassCastException.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet;

import android.net.Uri;

import checks.ArgChecks;

import com.airbnb.epoxy.TypedEpoxyController;
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse;
import com.miveza.esimcarrierapp.utils.DynamicLinkManager;

import app.databinding.WalletBinding;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import results.VoidResult;

import tasks.SwitchRunnable;

public final class SwitchingFlowCollector implements FlowCollector {
    /**
     * Fixed at construction; selects the branch taken in emit and onUserInfo.
     */
    public final int kind;

    /**
     * The object acted on, whose expected type depends on kind.
     */
    public final Object target;

    public SwitchingFlowCollector(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 0 builds a sharing link; every other kind updates the wallet balance. A null response
     * does nothing in either branch.
     */
    public final Object onUserInfo(UserInfoResponse userInfoResponse) {
        int i = this.kind;
        VoidResult voidResult = VoidResult.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (userInfoResponse != null) {
                    StoryItemFragment storyItemFragment = (StoryItemFragment) obj;
                    DynamicLinkManager dynamicLinkManager = storyItemFragment.helper;
                    if (dynamicLinkManager != null) {
                        // The user's token goes into the link's userID query parameter, and the
                        // finished link is handed back to the story fragment through the callback
                        // object.
                        dynamicLinkManager.generateSharingLink(Uri.parse("https://www.carrier.example/?userID=" + userInfoResponse.getUserToken()), new StoryItemFragment$initObservers$1$1$1$1(storyItemFragment));
                    } else {
                        // The fragment's link helper must be set before this collector receives
                        // data; otherwise throwUninitialized throws and nothing is shared.
                        ArgChecks.throwUninitialized("dynamicLinkManager");
                        throw null;
                    }
                }
                return voidResult;
            default:
                if (userInfoResponse != null) {
                    WalletBinding walletBinding = (WalletBinding) ((MyWalletFragment) obj).getBinding();
                    Float balance = userInfoResponse.getBalance();
                    // The balance may be null; it is stored as is.
                    walletBinding.balance = balance;
                    // The dirty flag is set under the binding's lock so the balance change is seen
                    // by the next rebind even if flags are updated from another thread.
                    synchronized (walletBinding) {
                        walletBinding.dirtyFlags |= 1;
                    }
                    walletBinding.notifyPropertyChanged(53);
                    // notifyPropertyChanged tells observers of that property, and requestRebind
                    // schedules the binding to apply the new balance to its views.
                    walletBinding.requestRebind();
                }
                return voidResult;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        VoidResult voidResult = VoidResult.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        // Every branch returns VoidResult, so the caller's continuation is never used for
        // suspension.
        switch (i) {
            case 0:
                onUserInfo((UserInfoResponse) obj);
                return voidResult;
            case 1:
                // Kind 1 also goes through onUserInfo, where it falls to the wallet balance
                // branch.
                onUserInfo((UserInfoResponse) obj);
                return voidResult;
            case 2:
                // The emitted value must be a RewardHistoryFilter; the view model re-filters its
                // histories with it.
                RewardHistoryFilter rewardHistoryFilter = (RewardHistoryFilter) obj;
                ((RewardHistoryViewModel) obj2).filterHistories(rewardHistoryFilter);
                return voidResult;
            default:
                List list = (List) obj;
                RewardsHistoryFragment rewardsHistoryFragment = (RewardsHistoryFragment) obj2;
                TypedEpoxyController typedEpoxyController = rewardsHistoryFragment.epoxyController;
                if (typedEpoxyController != null) {
                    // The controller gets the new list first; the runnable is posted afterwards,
                    // so it runs on the recycler view's thread only after this setData call has
                    // returned.
                    typedEpoxyController.setData(list);
                    rewardsHistoryFragment.getBinding().recyclerView.post(new SwitchRunnable(29, rewardsHistoryFragment));
                    return voidResult;
                }
                // The fragment's controller must be created before the first list arrives;
                // otherwise this throws.
                ArgChecks.throwUninitialized("controller");
                throw null;
        }
    }
}
