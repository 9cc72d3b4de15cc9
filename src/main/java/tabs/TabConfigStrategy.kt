package tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miveza.esimcarrierapp.R

/**
 * Names the tabs that a TabLayoutMediator attaches; kind selects the screen. Kind 17 is the data
 * plans screen, whose pages (MainPagerAdapter page type 0) are countries, regions and global.
 */
class TabConfigStrategy(private val kind: Int, private val fragment: Fragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            17 -> tab.text = fragment.getString(
                when (position) {
                    0 -> R.string.countries
                    1 -> R.string.regions
                    else -> R.string.global
                }
            )
        }
    }
}
