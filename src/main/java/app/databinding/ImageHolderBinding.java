/*
 * Abstract data binding base that keeps a single value in an Object field. One constructor leaves
 * it null; the other sets it to an ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageHolderBinding extends androidx.databinding.ViewDataBinding {
    public Object imageView;

    public ImageHolderBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public ImageHolderBinding(Object obj, View view, ImageView imageView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
    }
}
