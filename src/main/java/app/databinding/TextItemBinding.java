/*
 * View binding for a row with a ConstraintLayout root and one required text view. inflate inflates
 * the layout and optionally adds it to the parent. If the text view is absent, it fails with a
 * NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public TextItemBinding(ConstraintLayout constraintLayout, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Inflates child_item_view.xml, as the generated bindings do. */
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root the parent's layout params
        // without attaching it yet.
        View rootView = inflater.inflate(R.layout.child_item_view, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here.
            parent.addView(rootView);
        }
        TextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_answer);
        if (tvAnswer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_answer)));
        }
        return new TextItemBinding((ConstraintLayout) rootView, tvAnswer);
    }
}
