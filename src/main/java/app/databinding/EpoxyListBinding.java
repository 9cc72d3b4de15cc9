/*
 * Wraps a layout whose ConstraintLayout root holds one EpoxyRecyclerView, using view binding with
 * no variables. The only factory fails at once when the list is absent rather than returning a
 * partial binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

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

  /** Inflates activity_secret_menu.xml, as the generated bindings do. */
  public static EpoxyListBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_secret_menu, null, false);
    int id = R.id.rv_secret_menu;
    // findChildViewById searches the root's descendants for the id and returns null when none
    // matches, which is why the check follows.
    EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      // The message carries the full resource name of rv_secret_menu, taken from the inflated
      // view's resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new EpoxyListBinding((ConstraintLayout) rootView, list);
  }
}
