/*
 * Binds the story progress layout onto a view already inflated elsewhere. bind checks for its one
 * child, the progress RecyclerView, and wraps it together with the root.
 */
package com.miveza.esimcarrierapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of layout_story_view.xml, written in the pattern of the generated bindings.
 */
public final class LayoutStoryViewBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView rvStoryProgress;

  public LayoutStoryViewBinding(LinearLayout root, RecyclerView rvStoryProgress) {
    this.root = root;
    this.rvStoryProgress = rvStoryProgress;
  }

  /**
   * Declared to return View, not LinearLayout; typed access to the root goes through the root
   * field.
   */
  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutStoryViewBinding bind(View rootView) {
    int id = R.id.rv_story_progress;
    RecyclerView rvStoryProgress = ViewBindings.findChildViewById(rootView, id);
    if (rvStoryProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new LayoutStoryViewBinding((LinearLayout) rootView, rvStoryProgress);
  }
}
