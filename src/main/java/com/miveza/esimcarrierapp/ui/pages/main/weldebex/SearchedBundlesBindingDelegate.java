package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import android.widget.Button;
import android.widget.ImageView;

import ba.t_2;

import contract.BottomSheetContract;

import app.databinding.HistoryLogDetailsBinding;

import app.pipeline.o_2;

import app.ui.sheet.ViewBindingBottomSheet;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity;

import sn.e_2;

import com.miveza.esimcarrierapp.core.extensions.ViewClicks;

/**
 * Bottom sheet bound to one history-log details response. It wires the share, sign-in, user-guide
 * and close clicks.
 */
public final class SearchedBundlesBindingDelegate extends ViewBindingBottomSheet {
    public final o_2 activity;
    public final e_2 binding$delegate;
    public final HistoryLogDetailsResponse historyLogDetails;
    public final WeldeBexViewModel viewModel;

    public SearchedBundlesBindingDelegate(SearchedCountryBundlesActivity activity, WeldeBexViewModel viewModel, HistoryLogDetailsResponse historyLogDetailsResponse, BottomSheetContract contract) {
        // Only the view model is checked for null. The history-log details may be null and are
        // handed to the binding unchanged.
        t_2.i(viewModel, "vm");
        super(activity, viewModel, contract);
        this.activity = activity;
        this.viewModel = viewModel;
        this.historyLogDetails = historyLogDetailsResponse;
        this.binding$delegate = kotlin.a.c(new QrCodeBottomSheetFragment$binding$2(this));
    }


    @Override
    public final HistoryLogDetailsBinding getBinding() {
        return (HistoryLogDetailsBinding) binding$delegate.getValue();
    }

    @Override
    public final void onBindingReady() {
        getBinding().setHistoryLogDetails(historyLogDetails);
        HistoryLogDetailsBinding binding = getBinding();
        WeldeBexViewModel viewModel = this.viewModel;
        viewModel.isLoggedIn();

        binding.getClass();
        ImageView imageView = getBinding().ivShare;
        t_2.h(imageView, "binding.ivShare");
        ViewClicks.onClick(imageView, new QrCodeBottomSheetFragment$onPostCreate$1(this));
        // The label depends on the login state read once, when the binding is ready. This code
        // does not change it later while the sheet stays open.
        getBinding().btnSignIn.setText(viewModel.isLoggedIn() ? R.string.go_to_my_esim : R.string.sign_in_sign_up);
        Button button = getBinding().btnSignIn;
        t_2.h(button, "binding.btnSignIn");
        ViewClicks.onClick(button, new QrCodeBottomSheetFragment$onPostCreate$2(this));
        Button button2 = getBinding().btnCheckUserGuide;
        t_2.h(button2, "binding.btnCheckUserGuide");
        ViewClicks.onClick(button2, new QrCodeBottomSheetFragment$onPostCreate$3(this));
        ImageView imageView2 = getBinding().ivClose;
        t_2.h(imageView2, "binding.ivClose");
        ViewClicks.onClick(imageView2, new QrCodeBottomSheetFragment$onPostCreate$4(this));
    }
}
