/*
 * View binding shared by layouts whose roots differ. It keeps a root, a button, a text view and a
 * third view typed as View. Each constructor records a variant number, and the root getters cast
 * rootView by that number: 0 and 1 to ConstraintLayout, 2 and 3 to LinearLayout, others to
 * ScrollView. inflate builds variant 0 from the no-network dialog layout after checking that its
 * three child views exist. The variant passed must match the real root type, or getRoot throws
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miveza.esimcarrierapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoNetworkDialogBinding implements ViewBinding {
    public final View textView;
    public final View button;
    public final ViewGroup rootView;
    public final View editText;
    // Which of the layouts sharing this class is bound; decides the type of the root view.
    public final int layoutVariant;


    public NoNetworkDialogBinding(ViewGroup viewGroup, View view, View view2, View view3, int variant)
    {
        this.layoutVariant = variant;

        this.rootView = viewGroup;
        this.button = view;
        this.textView = view2;
        this.editText = view3;
    }

    public NoNetworkDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, EditText editText2, TextView textView2) {
        // The four-argument form is fixed to variant 1, a ConstraintLayout root, and stores an
        // EditText and a TextView.
        this.layoutVariant = 1;
        this.rootView = constraintLayout;
        this.button = appCompatButton;
        this.editText = editText2;
        this.textView = textView2;
    }

    public static NoNetworkDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_no_network_go_to_my_esim, null, false);
        // i follows the id being checked, so the exception reports the first missing view.
        int i = R.id.btn_go_to_my_esim;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_go_to_my_esim);
        if (button != null) {
            i = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_text);
            if (textView != null) {
                i = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                if (textView2 != null) {
                    // The constructor takes views in button, textView, editText order, so tv_text
                    // lands in textView and tv_title in editText.
                    return new NoNetworkDialogBinding((ConstraintLayout) inflate, button, textView, textView2, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getConstraintRoot() {

        // Both branches make the same cast, so this works only when the root really is a
        // ConstraintLayout, whatever the variant.
        switch(this.layoutVariant){
            default:
                return (ConstraintLayout)this.rootView;

            case 0:
                return (ConstraintLayout)this.rootView;
        }
    }
    public final LinearLayout getLinearRoot() {

        switch(this.layoutVariant){
            case 2:
                return (LinearLayout)this.rootView;

            default:
                return (LinearLayout)this.rootView;


        }}


    @Override
    public final View getRoot() {
        switch(this.layoutVariant){

            case 0:
                return getConstraintRoot();

            case 1:
                return getConstraintRoot();
            case 2:
                return getLinearRoot();

            case 3:
                return getLinearRoot();

            default:
                // Variants above 3 or below 0 expect a ScrollView root.
                return (ScrollView)this.rootView;
        }
    }
}
