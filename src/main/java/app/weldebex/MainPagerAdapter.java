/*
 * Fragment pager adapter that serves one of three fixed page sets, picked by a page type given at
 * construction. Type 0 gives three location tabs built by CountryLookup. Type 1 gives current and
 * expired eSIM lists. Any other type gives an iOS guide and an Android guide selection.
 * getItemCount and createFragment must agree: every position below the count has a case, and any
 * other position throws.
 */
package app.weldebex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexPagerItem;
import com.miveza.esimcarrierapp.ui.pages.main.myesim.MyEsimPagerItem;
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuidePagerItem;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.AndroidUserGuideSelectionFragment;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

import datastore.CountryLookup;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * 0 selects the location set and 1 the eSIM set; every other value selects the guide set.
     */
    public final int pageType;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i2) {
        super(fragmentManager, lifecycle);
        this.pageType = i2;
    }

    @Override
    public final int getItemCount() {
        // Type 0 has three positions, 0 to 2, and every other type has two, 0 and 1.
        switch (this.pageType) {
            case 0:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public final Fragment createFragment(int i2) {
        switch (this.pageType) {
            case 0:
                if (i2 == 0) {
                    int defaultPosition = WeldeBexPagerItem.DEFAULT_POSITION;
                    // Positions 0, 1 and 2 pass "COUNTRIES", "REGIONS" and "GLOBAL" to
                    // CountryLookup.createPagerItem, in tab order.
                    return CountryLookup.createPagerItem("COUNTRIES");
                }
                if (i2 == 1) {
                    int defaultPosition = WeldeBexPagerItem.DEFAULT_POSITION;
                    return CountryLookup.createPagerItem("REGIONS");
                }
                if (i2 == 2) {
                    int defaultPosition = WeldeBexPagerItem.DEFAULT_POSITION;
                    return CountryLookup.createPagerItem("GLOBAL");
                }
                // Reached only for a negative position or one at or above the item count.
                throw new IllegalStateException("Invalid position");
            case 1:
                if (i2 == 0) {
                    int defaultIndex = MyEsimPagerItem.defaultIndex;
                    // The state enum goes in as a Parcelable under the "state" key: position 0
                    // gets CURRENT and position 1 gets EXPIRED, so one fragment class shows both
                    // lists.
                    MyESimBundleState state = MyESimBundleState.CURRENT;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("state", state);
                    MyEsimPagerItem fragment = new MyEsimPagerItem();
                    // The arguments are set before the fragment is returned, so they come back
                    // when the system recreates the fragment.
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (i2 == 1) {
                    int defaultIndex = MyEsimPagerItem.defaultIndex;
                    MyESimBundleState state = MyESimBundleState.EXPIRED;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("state", state);
                    MyEsimPagerItem fragment = new MyEsimPagerItem();
                    fragment.setArguments(bundle);
                    return fragment;
                }
                throw new IllegalStateException("Invalid position");
            default:
                if (i2 == 0) {
                    int startIndex = UserGuidePagerItem.START_INDEX;
                    Bundle bundle = new Bundle();
                    // The iOS guide is a UserGuidePagerItem with "type" set to "IOS". The Android
                    // tab uses a separate fragment with no arguments.
                    bundle.putString("type", "IOS");
                    UserGuidePagerItem fragment = new UserGuidePagerItem();
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (i2 == 1) {
                    return new AndroidUserGuideSelectionFragment();
                }
                throw new IllegalStateException("Invalid position");
        }
    }
}
