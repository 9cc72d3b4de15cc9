/*
 * Base bottom sheet for content built from a view binding that a subclass supplies. bind adds that
 * binding's root to the skeleton card and then calls onBindingReady, so subclasses can wire up
 * views that are already attached. Because the constructor passes fixed flags, every subclass is
 * non-cancelable and not expanded.
 */
package app.ui.sheet;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.databinding.BottomSheetSkeletonBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.miveza.esimcarrierapp.ui.core.BaseViewModel;

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog;

import android.content.DialogInterface;

public abstract class ViewBindingBottomSheet extends MaterialBottomSheetDialog {
    public final String tag;

    public ViewBindingBottomSheet(AppCompatActivity appCompatActivity, BaseViewModel baseViewModel, DialogInterface.OnDismissListener dismissListener) {
        super(appCompatActivity, false, false, dismissListener);
        Intrinsics.checkNotNullParameter(appCompatActivity, "context");
        // The view model is null-checked but not stored.
        Intrinsics.checkNotNullParameter(baseViewModel, "provideViewModel");
        // This tag is the same for every subclass.
        this.tag = "PlanDetailsBottomSheet";
    }

    public abstract ViewBinding getBinding();

    public abstract void onBindingReady();

    @Override // com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
    public final void bind(BottomSheetSkeletonBinding bottomSheetSkeletonBinding) {
        Intrinsics.checkNotNullParameter(bottomSheetSkeletonBinding, "skeletonBinding");
        bottomSheetSkeletonBinding.card.addView(getBinding().getRoot());
        onBindingReady();
    }
}
