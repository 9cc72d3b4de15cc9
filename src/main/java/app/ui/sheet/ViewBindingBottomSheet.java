package app.ui.sheet;

import ba.t_2;

import a6.a;

import app.databinding.BottomSheetSkeletonBinding;

import app.pipeline.o_2;

import com.miveza.esimcarrierapp.ui.core.BaseViewModel;

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog;

import dismiss.DismissListener;

public abstract class ViewBindingBottomSheet extends MaterialBottomSheetDialog {
    public final String tag;

    /**
     * Always passes false for both cancelable and expanded. The view model is only checked for
     * null, not stored.
     */
    public ViewBindingBottomSheet(o_2 appCompatActivity, BaseViewModel baseViewModel, DismissListener dismissListener) {
        super(appCompatActivity, false, false, dismissListener);
        t_2.i(appCompatActivity, "context");
        t_2.i(baseViewModel, "provideViewModel");
        this.tag = "PlanDetailsBottomSheet";
    }

    public abstract a getBinding();

    public abstract void onBindingReady();

    @Override // com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
    public final void bind(BottomSheetSkeletonBinding bottomSheetSkeletonBinding) {
        t_2.i(bottomSheetSkeletonBinding, "skeletonBinding");
        // The binding root is attached to the card before onBindingReady runs, so subclasses can
        // rely on it being in place.
        bottomSheetSkeletonBinding.card.addView(getBinding().getRoot());
        onBindingReady();
    }
}
