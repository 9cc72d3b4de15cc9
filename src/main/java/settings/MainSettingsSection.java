/*
 * Fixed single instance of the section titled by the settings string, holding seven items, each a
 * label and an icon: wallet, terms and conditions, FAQ, contact us, about us, user guide and
 * language, in that list order.
 */
package settings;

import com.miveza.esimcarrierapp.R;

import kotlin.collections.CollectionsKt;

public final class MainSettingsSection extends SettingsSection {
    public static final MainSettingsSection INSTANCE = new MainSettingsSection();

    public MainSettingsSection() {
        super(Integer.valueOf(R.string.settings), CollectionsKt.listOf(new SettingsItem[]{new SettingsItem(R.string.my_wallet, R.drawable.ic_wallet_small), new SettingsItem(R.string.terms_and_conditions, R.drawable.info_square), new SettingsItem(R.string.faq, R.drawable.annotation_question), new SettingsItem(R.string.contact_us, R.drawable.ic_contact_us), new SettingsItem(R.string.about_us, R.drawable.ic_terms_and_conds), new SettingsItem(R.string.userguide, R.drawable.ic_user_guide), new SettingsItem(R.string.language, R.drawable.ic_language)}));
    }
}
