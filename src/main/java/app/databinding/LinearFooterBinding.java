/*
 * View binding for a layout whose LinearLayout root holds two required ConstraintLayout children.
 * inflate inflates the layout without a parent, looks up each child by id and builds the binding
 * only when both exist. getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

public final class LinearFooterBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayout rootLayout;

    public LinearFooterBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootLayout = linearLayout;
        this.contentLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Inflates fragment_android_user_guide_selection.xml, as the generated bindings do. */
    public static LinearFooterBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_android_user_guide_selection, null, false);
        // id always holds the id being looked up, so the exception below names the first child
        // that was missing.
        int id = R.id.cl_camera;
        ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
        if (clCamera != null) {
            id = R.id.cl_gallery;
            ConstraintLayout clGallery = ViewBindings.findChildViewById(rootView, id);
            if (clGallery != null) {
                return new LinearFooterBinding((LinearLayout) rootView, clCamera, clGallery);
            }
        }
        // Reached when either lookup returns null. For example, a missing cl_gallery leaves id at
        // R.id.cl_gallery, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
