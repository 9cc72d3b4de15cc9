package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and one Epoxy list; getRoot returns root.
 */
public final class EpoxyListBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EpoxyRecyclerView list;

  public EpoxyListBinding(ConstraintLayout root, EpoxyRecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
