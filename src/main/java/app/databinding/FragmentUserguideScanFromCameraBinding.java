/*
 * Wraps the userguide camera-scan layout, whose root ScrollView is the only view this binding
 * exposes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_userguide_scan_from_camera.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentUserguideScanFromCameraBinding implements ViewBinding {
  public final ScrollView root;

  public FragmentUserguideScanFromCameraBinding(ScrollView root) {
    this.root = root;
  }

  @Override
  public final ScrollView getRoot() {
    return root;
  }

  public static FragmentUserguideScanFromCameraBinding inflate(LayoutInflater inflater) {
    // No child is looked up, so no missing id can be reported; only the ScrollView cast can fail.
    return new FragmentUserguideScanFromCameraBinding(
        (ScrollView) inflater.inflate(R.layout.fragment_userguide_scan_from_camera, null, false));
  }
}
