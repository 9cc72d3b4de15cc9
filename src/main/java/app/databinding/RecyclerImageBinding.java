/*
 * Abstract data binding base exposing an ImageView and an EpoxyRecyclerView as final fields. Its
 * inflate factory returns a BalanceBinding, so callers reach the views only through this base
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;

public abstract class RecyclerImageBinding extends ViewDataBinding {

  public static final int INITIAL_VALUE;

  public final ImageView image;

  public final EpoxyRecyclerView recyclerView;

  static {
    INITIAL_VALUE = 0;
  }

  /**
   * Both views are fixed at construction; BalanceBinding passes them in from its mapped slots 1
   * and 4.
   */
  public RecyclerImageBinding(Object bindingComponent, View root, ImageView image, EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates bottom_sheet_top_up_plan_low_balance.xml into its data binding, BalanceBinding.
   */
  public static RecyclerImageBinding inflate(LayoutInflater inflater) {
    return new BalanceBinding(inflater.inflate(R.layout.bottom_sheet_top_up_plan_low_balance, null, false));
  }
}
