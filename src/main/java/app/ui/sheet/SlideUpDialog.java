package app.ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.miveza.esimcarrierapp.R;

import app.databinding.BottomSheetSkeletonBinding;

import app.function.c_2;

import k9.h_2;

import oc.j_2;
import oc.o_2;

public final class SlideUpDialog extends Dialog {
    public final BottomSheetSkeletonBinding binding;
    public final c_2 content;

    /**
     * The binding is inflated here, not in onCreate, so the card background can be set before the
     * dialog is shown.
     */
    public SlideUpDialog(DialogController dialogController, c_2 content, Context context) {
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
            // 17 is Gravity.CENTER, so the dialog sits in the middle of the screen.
            window2.setGravity(17);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // 1 is Window.FEATURE_NO_TITLE. Features must be requested before content is set,
            // which onCreate does later.
            window3.requestFeature(1);
        }
        // One flag controls both the back button and touches outside the dialog.
        setCancelable(dialogController.cancelable);
        setCanceledOnTouchOutside(dialogController.cancelable);
        setOnDismissListener(dialogController.dismissListener);
        Object obj = j_2.o0;
        // All four corners get the same 28 radius, and the resulting shape becomes the card
        // background.
        h_2 shapeBuilder = new h_2(1);
        e8.j_2 firstCorner = f8.e_2.t(0);
        shapeBuilder.a = firstCorner;
        h_2.b(firstCorner);
        shapeBuilder.f(28.0f);
        e8.j_2 secondCorner = f8.e_2.t(0);
        shapeBuilder.b = secondCorner;
        h_2.b(secondCorner);
        shapeBuilder.g(28.0f);
        e8.j_2 thirdCorner = f8.e_2.t(0);
        shapeBuilder.d = thirdCorner;
        h_2.b(thirdCorner);
        shapeBuilder.d(28.0f);
        e8.j_2 fourthCorner = f8.e_2.t(0);
        shapeBuilder.c = fourthCorner;
        h_2.b(fourthCorner);
        shapeBuilder.e(28.0f);
        inflatedBinding.card.setBackground(new j_2(new o_2(shapeBuilder)));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BottomSheetSkeletonBinding bottomSheetSkeletonBinding = this.binding;
        // The content is set before the content function runs, so the function sees the binding
        // already attached.
        setContentView(bottomSheetSkeletonBinding.rootView);
        this.content.invoke(bottomSheetSkeletonBinding);
    }
}
