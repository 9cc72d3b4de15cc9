/*
 * Inflates activity_qr_loading with no parent and exposes its root, which is cast to LinearLayout.
 * No child views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_qr_loading.xml, written in the pattern of the generated bindings beside it.
 */
public final class ActivityQrLoadingBinding implements ViewBinding {
  public final LinearLayout root;

  public ActivityQrLoadingBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityQrLoadingBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_qr_loading, null, false);
    // A root of any other type throws ClassCastException.
    return new ActivityQrLoadingBinding((LinearLayout) rootView);
  }
}
