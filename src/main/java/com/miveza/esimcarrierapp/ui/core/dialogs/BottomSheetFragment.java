package com.miveza.esimcarrierapp.ui.core.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.R;

import app.databinding.BottomSheetSkeletonBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * This is a bottom sheet whose content is filled by onBind. The dismiss listener receives the
 * dialog kept from onCreateDialog when the sheet is destroyed.
 */
public final class BottomSheetFragment extends BottomSheetDialogFragment {

    public final Function1 onBind;

    public final DialogInterface.OnDismissListener onDismissListener;

    public final Lazy binding;

    public BottomSheetDialog dialog;

    public BottomSheetFragment(Function1 onBind, DialogInterface.OnDismissListener onDismissListener) {
        super();
        Intrinsics.checkNotNullParameter(onBind, "onBind");
        Intrinsics.checkNotNullParameter(onDismissListener, "onDismissListener");
        this.onBind = onBind;
        this.onDismissListener = onDismissListener;
        // The binding is created lazily on first access. onCreateView and onViewCreated then share
        // the same instance, so onBind fills the views that were returned as root.
        this.binding = LazyKt.lazy(new BottomSheetBindingInflater(this));
    }

    /**
     * The framework builds a shown sheet again with this constructor after a rotation or a process
     * restore. The content it was given is not kept, so the sheet closes once its view is made.
     */
    public BottomSheetFragment() {
        this.onBind = binding -> {
            dismiss();
            return Unit.INSTANCE;
        };
        this.onDismissListener = dialog -> { };
        this.binding = LazyKt.lazy(new BottomSheetBindingInflater(this));
    }

    // Theme of the sheet
    @Override
    public final int getTheme() {
        return R.style.DialogSlideAnim_TopCornered;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        RelativeLayout root = ((BottomSheetSkeletonBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        // onCreateDialog must have run before onDestroy. If no dialog was ever created, an
        // uninitialized-property exception is thrown instead.
        BottomSheetDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        // The listener is notified before the superclass tears down.
        onDismissListener.onDismiss(dialog);
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass runs first, and only then does onBind receive the binding.
        super.onViewCreated(view, savedInstanceState);

        BottomSheetSkeletonBinding value = (BottomSheetSkeletonBinding) binding.getValue();

        onBind.invoke(value);
    }

    // Creates the sheet dialog, keeps it and applies the inset background
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The superclass must return a BottomSheetDialog here. Any other Dialog type fails the cast.
        BottomSheetDialog mainDialog = (BottomSheetDialog) dialog;
        this.dialog = mainDialog;

        Window window = mainDialog.getWindow();
        // The window can be null, and then the inset background is simply not applied.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dilaog_insets);
        }

        BottomSheetDialog mainDialog2 = this.dialog;
        if (mainDialog2 != null) {
            return mainDialog2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
