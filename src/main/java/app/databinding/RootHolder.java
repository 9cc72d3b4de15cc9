/*
 * Wraps the root and a few child views of one of two layouts behind the ViewBinding interface. The
 * first constructor takes a caller-chosen layoutType and keeps only the root and three views. The
 * second is fixed to type 1 and also keeps the sheet's redeem button, code field and two images.
 * getRoot casts the root to ConstraintLayout for types 0 and 1 and to LinearLayout for any other
 * type.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RootHolder implements ViewBinding {
    // Selects which of the shared layouts this holder wraps
    public final int layoutType;
    public final ViewGroup rootView;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    // The voucher-code sheet's views, kept by its constructor; null in the other form.
    public Button btnRedeem;
    public TextInputEditText etVoucherCode;
    public ImageView ivClose;
    public ImageView ivScan;

    /**
     * Only layoutType, the root and the first three views are stored; the remaining arguments are
     * not kept.
     */
    public RootHolder(ViewGroup rootView, View primaryView, View secondaryView, TextView tertiaryView, View firstExtraView,
            ImageView imageView, View secondExtraView, TextView firstLabel, TextView secondLabel, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public RootHolder(ConstraintLayout rootView, Button button, TextInputEditText editText, ImageView firstImage,
            ImageView secondImage, TextInputLayout inputLayout, TextView firstLabel, TextView secondLabel,
            TextView thirdLabel) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.primaryView = button;
        this.secondaryView = editText;
        // In this form tertiaryView holds the TextInputLayout, not a TextView.
        this.tertiaryView = inputLayout;
        this.btnRedeem = button;
        this.etVoucherCode = editText;
        this.ivClose = firstImage;
        this.ivScan = secondImage;
    }

    /**
     * Both branches cast to ConstraintLayout, so a holder whose root is another ViewGroup throws
     * ClassCastException here.
     */
    public final ConstraintLayout getRootLayout() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                // Any type other than 0 or 1 needs a LinearLayout root, or this cast throws.
                return (LinearLayout) this.rootView;
        }
    }
}
