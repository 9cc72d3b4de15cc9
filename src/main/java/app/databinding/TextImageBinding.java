/*
 * Abstract data binding for a layout with one image and one text view, carrying a String variable.
 * inflate builds the concrete LoginPromoBinding from a parentless layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveza.esimcarrierapp.R;

public abstract class TextImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_LOCAL_FIELDS;
    public final ImageView imageView;
    public final TextView textView;
    protected String text;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public TextImageBinding(Object obj, View view, ImageView imageView2, TextView textView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.textView = textView2;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        // Routes through setVariable with id 43, so getText returns the new value only if the
        // subclass's setVariable stores it in text.
        setVariable(43, text);
    }

    public static TextImageBinding inflate(LayoutInflater inflater) {
        return new LoginPromoBinding(inflater.inflate(R.layout.bottom_sheet_redeemed_amount, null, false));
    }
}
