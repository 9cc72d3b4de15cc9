package com.miveza.esimcarrierapp.ui.core.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import app.function.c_2;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.R;

import app.databinding.BottomSheetSkeletonBinding;

import lang.LazyValue;

import sb.e_2;
import sb.f_2;

/**
 * This is a bottom sheet whose content is filled by onBind. The dismiss listener receives the
 * dialog kept from p when the sheet is destroyed.
 */
public final class BottomSheetFragment extends f_2 {

    public final c_2 onBind;

    public final DialogInterface.OnDismissListener onDismissListener;

    public final LazyValue binding;

    public e_2 dialog;

    public BottomSheetFragment(c_2 onBind, DialogInterface.OnDismissListener onDismissListener) {
        super();
        ArgChecks.checkNotNullParameter(onBind, "onBind");
        ArgChecks.checkNotNullParameter(onDismissListener, "onDismissListener");
        this.onBind = onBind;
        this.onDismissListener = onDismissListener;
        // The binding is created lazily on first access. onCreateView and onViewCreated then share
        // the same instance, so onBind fills the views that were returned as root.
        this.binding = kotlin.a.c(new BottomFragmentStrategy$BottomSheet$binding$2(this));
    }

    // Theme of the sheet
    @Override
    public final int o() {
        return R.style.DialogSlideAnim_TopCornered;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecks.checkNotNullParameter(inflater, "inflater");

        RelativeLayout root = ((BottomSheetSkeletonBinding) binding.getValue()).root;
        ArgChecks.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        // p must have run before onDestroy. If no dialog was ever created, an
        // uninitialized-property exception is thrown instead.
        e_2 dialog = this.dialog;
        if (dialog == null) {
            ArgChecks.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        // The listener is notified before the superclass tears down.
        onDismissListener.onDismiss(dialog);
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecks.checkNotNullParameter(view, "view");
        // The superclass runs first, and only then does onBind receive the binding.
        super.onViewCreated(view, savedInstanceState);

        BottomSheetSkeletonBinding value = (BottomSheetSkeletonBinding) binding.getValue();

        onBind.invoke(value);
    }

    // Creates the sheet dialog, keeps it and applies the inset background
    @Override
    public final Dialog p(Bundle savedInstanceState) {
        Dialog dialog = super.p(savedInstanceState);

        // The superclass must return an e_2 here. Any other Dialog type fails the cast.
        e_2 mainDialog = (e_2) dialog;
        this.dialog = mainDialog;

        Window window = mainDialog.getWindow();
        // The window can be null, and then the inset background is simply not applied.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dilaog_insets);
        }

        e_2 mainDialog2 = this.dialog;
        if (mainDialog2 != null) {
            return mainDialog2;
        }
        ArgChecks.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
