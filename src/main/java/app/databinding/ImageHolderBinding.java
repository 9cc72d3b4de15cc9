package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageHolderBinding extends androidx.databinding.i_2 {
    /**
     * Typed Object: LinearItemBinding stores an Integer height here, not a view.
     */
    public Object imageView;

    /**
     * Leaves imageView null.
     */
    public ImageHolderBinding(View view, Object obj) {
        super(0, view, obj);
    }

    public ImageHolderBinding(Object obj, View view, ImageView imageView2) {
        super(0, view, obj);
        this.imageView = imageView2;
    }
}
