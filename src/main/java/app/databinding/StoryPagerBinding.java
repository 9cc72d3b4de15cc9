/*
 * Holds typed references to the root ConstraintLayout, the StoryView and the ViewPager2 of the
 * fragment_refer_and_earn layout; inflate builds it and fails if either child is absent.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.miveza.esimcarrierapp.utils.StoryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import com.miveza.esimcarrierapp.R;

public final class StoryPagerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final StoryView storyView;

    public final ViewPager2 viewPager;

    public StoryPagerBinding(ConstraintLayout constraintLayout, StoryView storyView, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.storyView = storyView;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static StoryPagerBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the layout's own root unattached, which is cast
        // to ConstraintLayout below.
        View rootView = inflater.inflate(R.layout.fragment_refer_and_earn, null, false);
        int id = R.id.story_view;
        StoryView storyView = ViewBindings.findChildViewById(rootView, id);
        if (storyView != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new StoryPagerBinding((ConstraintLayout) rootView, storyView, viewPager);
            }
        }
        // id still holds the lookup that failed, so the message names whichever child was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
