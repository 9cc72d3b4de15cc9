package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract binding for one image and one text. text starts null and nothing here assigns it.
 */
public abstract class TextImageBinding extends androidx.databinding.i_2 {
    public static final int NO_LOCAL_FIELDS;
    public final ImageView imageView;
    public final TextView textView;
    public String text;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public TextImageBinding(Object obj, View view, ImageView imageView2, TextView textView2) {
        super(0, view, obj);
        this.imageView = imageView2;
        this.textView = textView2;
    }
}
