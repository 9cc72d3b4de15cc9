/*
 * Plain view binding that pairs a ConstraintLayout root with one EpoxyRecyclerView; it has no
 * inflate factory, so callers construct it from views they already hold.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EpoxyRecyclerView recycler;

  public RecyclerLayoutBinding(ConstraintLayout root,
      EpoxyRecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
