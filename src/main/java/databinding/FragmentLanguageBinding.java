/*
 * Inflates the language screen, a LinearLayout holding one Epoxy list, and binds that list;
 * without the list, inflate throws a NullPointerException naming rv_language.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_language.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  public final LinearLayout root;

  public final EpoxyRecyclerView rvLanguage;

  public FragmentLanguageBinding(LinearLayout root, EpoxyRecyclerView rvLanguage) {
    this.root = root;
    this.rvLanguage = rvLanguage;
  }

  /**
   * Returns the root typed as LinearLayout, so callers can use it without a cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    View rootView = inflater.inflate(R.layout.fragment_language, null, false);
    EpoxyRecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, R.id.rv_language);
    if (rvLanguage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_language);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a LinearLayout.
    return new FragmentLanguageBinding((LinearLayout) rootView, rvLanguage);
  }
}
