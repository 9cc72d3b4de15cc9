/*
 * Fixed single instance of a settings section titled by the account string, holding a log-out item
 * and a delete-account item, each a label and an icon resource.
 */
package settings;

import com.miveza.esimcarrierapp.R;

import kotlin.collections.CollectionsKt;

public final class AccountSection extends SettingsSection {
    public static final AccountSection INSTANCE = new AccountSection();

    public AccountSection() {
        super(Integer.valueOf(R.string.account), CollectionsKt.listOf(new SettingsItem[]{new SettingsItem(R.string.logout, R.drawable.ic_log_out), new SettingsItem(R.string.delete_account, R.drawable.ic_delete_acc)}));
    }
}
