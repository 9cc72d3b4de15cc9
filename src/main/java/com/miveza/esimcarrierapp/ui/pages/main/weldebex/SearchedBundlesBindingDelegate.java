/*
 * Bottom sheet that shows one history log entry. Its binding is created lazily on first use, and
 * in onBindingReady the entry is handed to the layout and four views get click handlers, each
 * built around this sheet. The sign-in button's label is chosen from the view model's login state
 * at that moment.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import android.widget.Button;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import app.databinding.HistoryLogDetailsBinding;

import app.ui.sheet.ViewBindingBottomSheet;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles.SearchedCountryBundlesActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.miveza.esimcarrierapp.core.extensions.ViewClicks;

public final class SearchedBundlesBindingDelegate extends ViewBindingBottomSheet {
    public final SearchedCountryBundlesActivity activity;
    public final Lazy binding$delegate;
    public final HistoryLogDetailsResponse historyLogDetails;
    public final WeldeBexViewModel viewModel;

    /**
     * Only the view model is null-checked; the activity and the history entry are stored as given,
     * so a null entry reaches the layout unchanged.
     */
    public SearchedBundlesBindingDelegate(SearchedCountryBundlesActivity activity, WeldeBexViewModel viewModel, HistoryLogDetailsResponse historyLogDetailsResponse, DialogInterface.OnDismissListener contract) {
        super(activity, viewModel, contract);
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        this.activity = activity;
        this.viewModel = viewModel;
        this.historyLogDetails = historyLogDetailsResponse;
        // The lambda runs on the first getBinding() call, not here; every later call returns that
        // same binding object, so all views touched in onBindingReady belong to one inflation.
        this.binding$delegate = LazyKt.lazy(new QrCodeBottomSheetFragmentBindingLambda(this));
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
        ImageView imageView = getBinding().imageFifth;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivShare");
        ViewClicks.onClick(imageView, new QrCodeBottomSheetFragmentShareQrLambda(this));
        // The label is picked once per bind, go_to_my_esim when logged in and sign_in_sign_up
        // otherwise; nothing here updates it if the login state changes while the sheet is open.
        getBinding().buttonSecond.setText(viewModel.isLoggedIn() ? R.string.go_to_my_esim : R.string.sign_in_sign_up);
        Button button = getBinding().buttonSecond;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnSignIn");
        ViewClicks.onClick(button, new QrCodeBottomSheetFragmentLoginLambda(this));
        Button button2 = getBinding().buttonFirst;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnCheckUserGuide");
        ViewClicks.onClick(button2, new QrCodeBottomSheetFragmentGuideLambda(this));
        ImageView imageView2 = getBinding().imageSecond;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivClose");
        ViewClicks.onClick(imageView2, new QrCodeBottomSheetFragmentDismissLambda(this));
    }
}
