/*
 * Handles taps on wallet settings items. The item's name resource picks the action: the wallet
 * fragment navigates to cashback, refer-and-earn or rewards history, or opens a voucher code
 * sheet. The fragment given at construction is both the navigation source and the dialog host.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.ui.core.contracts.ContractsKt;
import com.miveza.esimcarrierapp.ui.core.contracts.NoOpAction;

import settings.SettingsItem;
import settings.SettingsItemListener;

public final class MyWalletItemClickListener implements SettingsItemListener {
    public final MyWalletFragment fragment;

    public MyWalletItemClickListener(MyWalletFragment myWalletFragment) {
        this.fragment = myWalletFragment;
    }

    @Override // settings.SettingsItemListener
    public final void onItemClick(SettingsItem settingsItem) {
        Intrinsics.checkNotNullParameter(settingsItem, "item");
        // Items are matched by their name string resource id, so two items sharing a name resource
        // take the same action.
        int i = settingsItem.nameRes;
        MyWalletFragment myWalletFragment = this.fragment;
        // Switching on R.string values compiles only because those ids are constant expressions in
        // this module.
        switch (i) {
            case R.string.cashback_rewards:
                ContractsKt.navigate(myWalletFragment, new ActionOnlyNavDirections(R.id.action_myWalletFragment_to_fragmentCashBack), false);
                return;
            case R.string.refer_earn:
                ContractsKt.navigate(myWalletFragment, new ActionOnlyNavDirections(R.id.action_myWalletFragment_to_referAndEarnFragment), false);
                return;
            case R.string.rewards_history:
                ContractsKt.navigate(myWalletFragment, new ActionOnlyNavDirections(R.id.action_myWalletFragment_to_rewardsHistoryFragment), false);
                return;
            case R.string.voucher_code:
                // The voucher sheet is shown under the tag "VoucherCode", with a no-op action
                // passed as the last argument.
                ContractsKt.showCustomDialog(myWalletFragment, new VoucherSheetBuilder(myWalletFragment), false, "VoucherCode", NoOpAction.INSTANCE);
                return;
            // Items with any other name resource are ignored.
            default:
                return;
        }
    }
}
