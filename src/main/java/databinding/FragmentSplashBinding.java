/*
 * Inflates the splash layout, a FrameLayout around one image view, and binds that image; inflate
 * throws a NullPointerException naming esim_animation when the image is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_splash.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentSplashBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView esimAnimation;

  public FragmentSplashBinding(FrameLayout root, ImageView esimAnimation) {
    this.root = root;
    this.esimAnimation = esimAnimation;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is not attached anywhere.
    View rootView = inflater.inflate(R.layout.fragment_splash, null, false);
    // One local id serves both the lookup and the message.
    int id = R.id.esim_animation;
    ImageView esimAnimation = ViewBindings.findChildViewById(rootView, id);
    if (esimAnimation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a FrameLayout.
    return new FragmentSplashBinding((FrameLayout) rootView, esimAnimation);
  }
}
