package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Base for layouts with an image and an Epoxy recycler. Subclasses pass both views from their
 * mapped view array.
 */
public abstract class RecyclerImageBinding extends ViewDataBinding {

  public static final int INITIAL_VALUE;

  public final ImageView image;

  public final EpoxyRecyclerView recyclerView;

  static {
    INITIAL_VALUE = 0;
  }

  public RecyclerImageBinding(Object bindingComponent, View root, ImageView image, EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.recyclerView = recyclerView;
  }
}
