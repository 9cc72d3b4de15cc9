/*
 * View binding for an onboarding screen inside a ScrollView. It stores back and next icons, a
 * title, a subtitle, a page counter and a ViewPager2, and getRoot returns the ScrollView. The
 * constructor stores each view as given, without checks, so callers must pass them in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView backIcon;
    public final ImageView nextIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView pageCounter;
    public final ViewPager2 pager;

    public OnboardingBinding(ScrollView root, ImageView backIcon, ImageView nextIcon, TextView titleText, TextView subtitleText, TextView pageCounter, ViewPager2 pager) {
        this.root = root;
        this.backIcon = backIcon;
        this.nextIcon = nextIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pageCounter = pageCounter;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
