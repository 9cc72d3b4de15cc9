/*
 * ViewPager2 adapter that shows one StoryItemFragment per entry in the stories list and passes
 * each story to its fragment as an argument.
 */
package app.wallet.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.local.StoryContainerModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.StoryItemFragment;

import java.util.List;

import kotlin.Pair;

public final class StoryPagerAdapter extends FragmentStateAdapter {
	/**
	 * The list's size sets the page count, and each position indexes the list directly.
	 */
	public final List stories;
	public StoryPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List stories) {
		super(fragmentManager, lifecycle);
		Intrinsics.checkNotNullParameter(stories, "stories");
		this.stories = stories;
	}

	@Override
	public final int getItemCount() {
		return stories.size();
	}

	@Override
	public final Fragment createFragment(final int position) {
		Pair[] pairs = new Pair[1];
		// A position outside 0..size-1 throws IndexOutOfBoundsException, and a null entry fails
		// the null check below.
		StoryContainerModel singleStory = (StoryContainerModel) stories.get(position);
		Intrinsics.checkNotNullParameter(singleStory, "stories");
		Fragment fragment = new StoryItemFragment();
		// The story is stored under "EXTRA_STORY"; bundleOf accepts it only if StoryContainerModel
		// is a type a Bundle can hold, and throws otherwise.
		pairs[0] = new Pair<>("EXTRA_STORY", singleStory);
		fragment.setArguments(BundleKt.bundleOf(pairs));
		return fragment;
	}
}
