package app.ui.injection

import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileFragment
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileItemClickListener
import settings.AccountSection
import settings.GeneralSettingsModified
import settings.MainSettingsSection
import settings.SettingsSection
import kotlinx.coroutines.flow.FlowCollector

// type 0 collects the user info, any other type collects the wallet-enabled flag
class ProfileStateCollector(
    private val fragment: ProfileFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A type 0 collector fed anything but UserInfoResponse throws ClassCastException
                // here; a guest has no stored user, which arrives as null.
                value as UserInfoResponse?
                with(fragment.binding) {
                    setVariable(51, value)
                }
            }
            else -> {
                // Any non-zero type must receive Boolean values, or this cast throws.
                value as Boolean
                with(fragment.binding) {
                    setVariable(19, value)

                    // Without the wallet the "my wallet" entry and the account section are hidden
                    val items = if (value) MainSettingsSection.INSTANCE.items
                    else MainSettingsSection.INSTANCE.items.filterNot { it.nameRes == R.string.my_wallet }

                    // Both sections are rebuilt on every emission. The second entry is null when
                    // the wallet is off, so only the general section shows.
                    settingsView.setData(
                        arrayOf<SettingsSection?>(
                            GeneralSettingsModified(MainSettingsSection.INSTANCE.titleRes, items),
                            if (value) AccountSection.INSTANCE else null
                        ), ProfileItemClickListener(fragment)
                    )
                }
            }
        }
    }
}
