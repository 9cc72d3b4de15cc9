package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.miveza.esimcarrierapp.utils.StoryView;

import viewbinding.RootBinding;

/**
 * View binding for the story screen. getRoot returns the constraint layout that holds the story
 * view and the pager.
 */
public final class StoryPagerBinding implements RootBinding {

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
}
