/*
 * View binding for the top-up plan bottom sheet. inflate loads the layout, requires a close icon
 * and an Epoxy plan list, and builds the binding with kind 1. getRoot then picks a cast of
 * container by kind. The close icon is stored as content and the list as footer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.miveza.esimcarrierapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopupPlanSheetBinding implements ViewBinding {
    public final int kind;
    	public final View container;
    	public final View content;
    	public final EpoxyRecyclerView footer;
    	public TopupPlanSheetBinding (		final View container,
    	    final View content,
    	    final EpoxyRecyclerView footer_DO_NOT_USE,
    	    final int kind_DO_NOT_USE
    		) {
    			this.container = container;
    			this.content = content;
    			this.footer = footer_DO_NOT_USE;
    			this.kind = kind_DO_NOT_USE;
    		}
    
    		public final LinearLayout getLinearLayout() {
    			return (LinearLayout) this.container;
    	   	}

    @Override
    public final View getRoot() {
        // The cast depends on kind: 0 needs a ConstraintLayout, 7 a TextInputLayout, and 2 and 4
        // return container uncast. Every other value goes through getLinearLayout, which needs a
        // LinearLayout; inflate's kind 1 takes that path.
        switch (kind) {
            case 0:return (ConstraintLayout) container;
    case 1:return getLinearLayout();
    case 2:return container;
    case 3:return getLinearLayout();
    case 4:return container;
    case 5:return getLinearLayout();
    case 6:return getLinearLayout();
    case 7:return (TextInputLayout) container;
            default: return getLinearLayout();
        }
    }

    public static TopupPlanSheetBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_topup_plan, null, false);
        // id tracks the view being looked up, so the exception names the first missing one:
        // iv_close if the close icon is absent, otherwise rv_topup_plan.
        int id = R.id.iv_close;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);

        if (closeButton != null) {
            id = R.id.rv_topup_plan;
            EpoxyRecyclerView tpplist = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_topup_plan);

            if (tpplist != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new TopupPlanSheetBinding((LinearLayout) rootView, closeButton, tpplist, 1);
            }
        }

        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
