/*
 * Inflates one story progress bar and wraps it, the bar itself being the root.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of item_story_progress.xml (one story's progress bar), written in the pattern of the
 * generated bindings.
 */
public final class ProgressBinding implements ViewBinding {
  public final ProgressBar root;

  public ProgressBinding(ProgressBar root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the bar layout parameters for that parent;
    // it is added only when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_story_progress, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // No child lookups are made; the cast assumes the layout's root is a ProgressBar.
    return new ProgressBinding((ProgressBar) rootView);
  }
}
