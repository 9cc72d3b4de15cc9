package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import binding.RootBinding;

/**
 * Holds the loading screen's image, progress indicator and label. getRoot always returns the
 * ConstraintLayout passed in as root.
 */
public final class LoadingIndicatorBinding implements RootBinding {
  public final ConstraintLayout root;

  public final ImageView image;

  public final CircularProgressIndicator progress;

  public final TextView label;

  public LoadingIndicatorBinding(ConstraintLayout root, ImageView image,
      CircularProgressIndicator progress, TextView label) {
    this.root = root;
    this.image = image;
    this.progress = progress;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
