/*
 * Inflates the cashback stories layout and holds its root, car image and the purchase-now and
 * not-now texts. inflate fetches the three children one after another and throws a
 * NullPointerException at the first one missing, naming it by resource name. A binding built by
 * inflate therefore holds no null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_cashback_stories.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentCashbackStoriesBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivCar;

  public final TextView tvPurchaseNow;

  public final TextView tvNotNow;

  public FragmentCashbackStoriesBinding(ConstraintLayout root, ImageView ivCar, TextView tvPurchaseNow, TextView tvNotNow) {
    this.root = root;
    this.ivCar = ivCar;
    this.tvPurchaseNow = tvPurchaseNow;
    this.tvNotNow = tvNotNow;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentCashbackStoriesBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is returned unattached.
    View rootView = inflater.inflate(R.layout.fragment_cashback_stories, null, false);
    int id;
    // id is set before each lookup so the matching throw below reports that same id.
    id = R.id.iv_car;
    ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
    if (ivCar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_purchase_now;
    TextView tvPurchaseNow = ViewBindings.findChildViewById(rootView, id);
    if (tvPurchaseNow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_not_now;
    TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
    if (tvNotNow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root throws
    // ClassCastException here.
    return new FragmentCashbackStoriesBinding((ConstraintLayout) rootView, ivCar, tvPurchaseNow, tvNotNow);
  }
}
