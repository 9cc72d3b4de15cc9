/*
 * Fixed single instance of a settings section with a null title and four items, each a label and
 * an icon: voucher code, refer and earn, cashback rewards and rewards history.
 */
package settings;

import com.miveza.esimcarrierapp.R;

import kotlin.collections.CollectionsKt;

public final class RewardsSection extends SettingsSection {
    public static final RewardsSection INSTANCE = new RewardsSection();

    public RewardsSection() {
        super(null, CollectionsKt.listOf(new SettingsItem[]{new SettingsItem(R.string.voucher_code, R.drawable.ic_wallet_small), new SettingsItem(R.string.refer_earn, R.drawable.flash), new SettingsItem(R.string.cashback_rewards, R.drawable.ic_gift), new SettingsItem(R.string.rewards_history, R.drawable.ic_clock)}));
    }
}
