/*
 * Plain dialog that hosts the bottom-sheet skeleton layout, centered on screen with all four card
 * corners rounded. The constructor inflates the skeleton, styles the window and copies the
 * cancelable flag and dismiss listener from the DialogController. onCreate then sets the skeleton
 * as the content view and hands the binding to the content function to fill.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.miveza.esimcarrierapp.R;

import app.databinding.BottomSheetSkeletonBinding;

import kotlin.jvm.functions.Function1;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class SlideUpDialog extends Dialog {
    public final BottomSheetSkeletonBinding binding;
    public final Function1 content;

    public SlideUpDialog(DialogController dialogController, Function1 content, Context context) {
        super(context, R.style.DialogSlideAnim_FullCornered);
        BottomSheetSkeletonBinding inflatedBinding = BottomSheetSkeletonBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        this.content = content;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dilaog_insets_center);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // 17 is Gravity.CENTER, so the dialog sits in the middle of the window rather than at
            // an edge.
            window2.setGravity(17);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // 1 is Window.FEATURE_NO_TITLE. requestFeature must run before content is set, and
            // that holds here because setContentView waits until onCreate.
            window3.requestFeature(1);
        }
        // The same flag controls both back-press cancelling and cancelling on a touch outside the
        // dialog.
        setCancelable(dialogController.cancelable);
        setCanceledOnTouchOutside(dialogController.cancelable);
        setOnDismissListener(dialogController.dismissListener);
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        CornerTreatment firstCorner = new RoundedCornerTreatment();
        shapeBuilder.setTopLeftCorner(firstCorner);
        // The corner size is a plain float that is not converted from dp, so 28 is taken as pixels
        // and looks smaller on denser screens.
        shapeBuilder.setTopLeftCornerSize(28.0f);
        CornerTreatment secondCorner = new RoundedCornerTreatment();
        shapeBuilder.setTopRightCorner(secondCorner);
        shapeBuilder.setTopRightCornerSize(28.0f);
        CornerTreatment thirdCorner = new RoundedCornerTreatment();
        shapeBuilder.setBottomLeftCorner(thirdCorner);
        shapeBuilder.setBottomLeftCornerSize(28.0f);
        CornerTreatment fourthCorner = new RoundedCornerTreatment();
        shapeBuilder.setBottomRightCorner(fourthCorner);
        shapeBuilder.setBottomRightCornerSize(28.0f);
        inflatedBinding.card.setBackground(new MaterialShapeDrawable(shapeBuilder.build()));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BottomSheetSkeletonBinding bottomSheetSkeletonBinding = this.binding;
        setContentView(bottomSheetSkeletonBinding.root);
        // The content function's return value is ignored; the call only fills the skeleton
        // binding's views.
        this.content.invoke(bottomSheetSkeletonBinding);
    }
}
