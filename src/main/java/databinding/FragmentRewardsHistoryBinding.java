/*
 * Inflates the rewards history screen: a back icon, two chips and an Epoxy list. inflate looks the
 * four children up in that order, and each lookup shares the id variable with its own null check.
 * The first missing view ends inflate with a NullPointerException that names it, and no binding is
 * returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_rewards_history.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentRewardsHistoryBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final Chip chipCashback;

  public final Chip chipReferEarn;

  public final EpoxyRecyclerView rvHistory;

  public FragmentRewardsHistoryBinding(LinearLayout root, ImageView ivBack, Chip chipCashback, Chip chipReferEarn, EpoxyRecyclerView rvHistory) {
    this.root = root;
    this.ivBack = ivBack;
    this.chipCashback = chipCashback;
    this.chipReferEarn = chipReferEarn;
    this.rvHistory = rvHistory;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentRewardsHistoryBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root is returned detached.
    View rootView = inflater.inflate(R.layout.fragment_rewards_history, null, false);
    int id;
    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when iv_back was found. Views are checked strictly in order, so with both chips
    // missing only chip_cashback is reported.
    id = R.id.chip_cashback;
    Chip chipCashback = ViewBindings.findChildViewById(rootView, id);
    if (chipCashback == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.chip_refer_earn;
    Chip chipReferEarn = ViewBindings.findChildViewById(rootView, id);
    if (chipReferEarn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rv_history;
    EpoxyRecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
    if (rvHistory == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All four children are non-null here; the root cast expects a LinearLayout.
    return new FragmentRewardsHistoryBinding((LinearLayout) rootView, ivBack, chipCashback, chipReferEarn, rvHistory);
  }
}
