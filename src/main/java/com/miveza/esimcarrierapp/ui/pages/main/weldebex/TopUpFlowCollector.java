/*
 * One collector serves three kinds of emitted value for TopUpActivity, and switchId, fixed at
 * construction, picks the branch for every value. Id 0 takes a TransactionHistoryResponse and
 * fills the bundle detail views from its active bundle. Id 1 takes a BuyBundleDataModel, presents
 * the Stripe PaymentSheet for payment method id 1 with a client secret, and shows the success
 * dialog for wallet payments; any other id takes a Boolean and shows that dialog when it is true.
 * The branches share state through activity fields, writing bundleCode, paymentClientSecret,
 * customerConfig and hasLoadedData and reading iccid and paymentSheet, which must already be set.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.BundleDetailBinding;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.ActiveBundle;
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel;
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleResponse;
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse;
import com.miveza.esimcarrierapp.di.BindingAdaptersKt;
import com.miveza.esimcarrierapp.ui.core.contracts.ContractsKt;
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel;
import com.miveza.esimcarrierapp.utils.Continent;
import com.miveza.esimcarrierapp.utils.DateFormat;
import com.miveza.esimcarrierapp.utils.PaymentMethod;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;

import datastore.CountryLookup;

import com.stripe.android.PaymentConfiguration;

import dateutils.DateUtilsKt;

import settings.CountryFlags;

import numbers.NumberFormatKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import com.miveza.esimcarrierapp.core.extensions.ViewClicks;

public final class TopUpFlowCollector implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns Unit.INSTANCE directly, so emit never suspends.
        switch (switchId) {
            case 0: {
                TransactionHistoryResponse transactionHistoryResponse = (TransactionHistoryResponse) obj;
                // A null response, or one without an active bundle, leaves every view unchanged.
                if (transactionHistoryResponse != null) {
                    ActiveBundle activeBundle = transactionHistoryResponse.getActiveBundle();
                    if (activeBundle != null) {
                        String bundleCode = activeBundle.getBundleCode();
                        // A missing bundle code is stored as "", so on this path bundleCode is
                        // never null.
                        activity.bundleCode = bundleCode != null ? bundleCode : "";
                        BundleDetailBinding binding = (BundleDetailBinding) activity.getBinding();
                        binding.activeBundle = activeBundle;

                        // Setting the dirty flag under the binding's lock, notifying the property
                        // and then executing pending bindings makes the layout's expressions
                        // re-read the new activeBundle at once rather than at the next frame.
                        synchronized (binding) {
                            binding.set_dirtyFlags(binding.get_dirtyFlags() | 2L);
                        }
                        binding.notifyPropertyChanged(1);
                        binding.executePendingBindings();
                        TextView textView = activity.getBinding().dataText;
                        String displayName = activeBundle.getDisplayName();
                        if (displayName == null) {
                            displayName = "";
                        }
                        textView.setText(displayName);
                        ImageView imageView = activity.getBinding().iconFourth;
                        // Coverage is matched against the codes of all Continent constants: a
                        // match takes the continent's icon from CountryLookup, any other coverage
                        // a flag resource from CountryFlags, and a null coverage is passed on as
                        // "" in either branch.
                        Continent[] values = Continent.values();
                        ArrayList arrayList = new ArrayList(values.length);
                        for (Continent continent : values) {
                            arrayList.add(continent.code);
                        }
                        int imageRes;
                        if (kotlin.collections.CollectionsKt.contains(arrayList, activeBundle.getCoverage())) {
                            String coverage = activeBundle.getCoverage();
                            imageRes = CountryLookup.fromCoverage(coverage != null ? coverage : "").iconRes;
                        } else {
                            LinkedHashMap linkedHashMap = CountryFlags.flagCache;
                            String coverage2 = activeBundle.getCoverage();
                            imageRes = CountryFlags.getFlagResId(activity, coverage2 != null ? coverage2 : "");
                        }
                        imageView.setImageResource(imageRes);
                        activity.getBinding().expiryText.setText(activity.getString(R.string.usd_amount, String.valueOf(NumberFormatKt.normalize(activeBundle.getAmountPaid()))));
                        activity.getBinding().validityText.setText(activeBundle.getBundleName());
                        activity.getBinding().detailText.setText(activity.getString(R.string.validity_x_days, activeBundle.getValidityAmount()));
                        TextView textView2 = activity.getBinding().subtitleText;
                        TopUpActivity topUpActivity = activity;
                        Object[] objArr = new Object[2];
                        Double dataAmount = activeBundle.getDataAmount();
                        // The data amount is truncated toward zero and shown without decimals,
                        // with a missing amount shown as 0: 2.9 becomes "2", and that number and
                        // the unit fill text_with_space.
                        objArr[0] = String.valueOf(dataAmount != null ? (int) dataAmount.doubleValue() : 0);
                        objArr[1] = activeBundle.getDataUnit();
                        textView2.setText(topUpActivity.getString(R.string.text_with_space, objArr));
                        String paymentDate = activeBundle.getPaymentDate();

                        String purchaseDate;
                        // When paymentDate is null, or reformatting yields null, countryText keeps
                        // whatever text it had; otherwise the DATE_TIME_FORMAT string is rewritten
                        // as SIMPLE_DATE_SLASH and put into purchased_x.
                        if (paymentDate != null) {
                            purchaseDate = DateUtilsKt.reformatDate(paymentDate, DateFormat.DATE_TIME_FORMAT, DateFormat.SIMPLE_DATE_SLASH);
                        } else
                            purchaseDate = null;
                        if (purchaseDate != null) {
                            activity.getBinding().countryText.setText(activity.getString(R.string.purchased_x, purchaseDate));
                        }
                        ImageView imageView2 = activity.getBinding().iconThird;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivCopyOrderId");
                        String orderNumber = activeBundle.getOrderNumber();
                        if (orderNumber == null) {
                            orderNumber = "";
                        }
                        // A missing order number gives the copy handler an empty string, while
                        // statusText below receives the raw value.
                        BindingAdaptersKt.copyTextToClipboard(imageView2, orderNumber);

                        imageView2 = activity.getBinding().iconSecond;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivCopyIccId");
                        // iccid must already be set on the activity when a history value arrives;
                        // if it is still null an UninitializedPropertyAccessException leaves emit
                        // and the views after this point are not updated.
                        String str = activity.iccid;
                        if (str == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("iccid");
                            throw null;
                        }
                        BindingAdaptersKt.copyTextToClipboard(imageView2, str);
                        TextView iccidView = activity.getBinding().priceText;
                        String iccid = activity.iccid;
                        if (iccid == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("iccid");
                            throw null;
                        }
                        iccidView.setText(iccid);
                        activity.getBinding().statusText.setText(activeBundle.getOrderNumber());

                        ConstraintLayout constraintLayout = activity.getBinding().tvConsumptionDetails;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.btnConsuption");
                        // Both click handlers are attached again on every emission, the top-up one
                        // carrying the bundle just received.
                        ViewClicks.onClick(constraintLayout, new ConsumptionDetailsClick(activity));
                        constraintLayout = activity.getBinding().detailsLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.btnTopUp");
                        ViewClicks.onClick(constraintLayout, new TopUpRelatedBundleClick(activity, activeBundle));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // A null value does nothing.
                BuyBundleDataModel buyBundleDataModel = (BuyBundleDataModel) obj;
                if (buyBundleDataModel != null) {
                    buyBundleDataModel.getBuyBundleResponse();
                    int staticId = TopUpActivity.DEFAULT_POSITION;
                    activity.getClass();
                    buyBundleDataModel.getPurchaseType();
                    // Unlike the history branch, the bundle code is copied as is, so bundleCode
                    // can become null here.
                    activity.bundleCode = buyBundleDataModel.getBundleCode();
                    BuyBundleResponse paymentDetails = buyBundleDataModel.getBuyBundleResponse();

                    // A logged-in user's info is refreshed for every purchase result, before and
                    // regardless of which payment path follows; isLoggedIn() must hold a non-null
                    // value or the unboxing throws.
                    if ((Boolean) ((MainViewModel) this.activity.getMainViewModel()).isLoggedIn().getValue()) {
                        ((MainViewModel) this.activity.getMainViewModel()).refreshUserInfo();
                    }
                    Integer paymentMethodId = paymentDetails.getPaymentMethod();
                    // Only payment method id 1 with a non-empty client secret reaches the sheet;
                    // any other id, or a null or empty secret, goes straight to the wallet check
                    // below.
                    if (paymentMethodId != null && paymentMethodId.intValue() == 1) {
                        String clientSecret = paymentDetails.getClientSecret();
                        if (clientSecret != null && clientSecret.length() != 0) {
                            activity.paymentClientSecret = paymentDetails.getClientSecret();
                            String ephemeralKeyResponse = paymentDetails.getEphemeralKey();
                            // hasLoadedData is true only when the ephemeral key is non-blank and a
                            // customer id is present: a key of "  " gives false, so the sheet
                            // later opens without a customer.
                            activity.hasLoadedData = ephemeralKeyResponse != null && !StringsKt.isBlank(ephemeralKeyResponse) && paymentDetails.getCustomerId() != null;
                            if (paymentDetails.getCustomerId() != null) {
                                if (paymentDetails.getEphemeralKey() != null) {
                                    // customerConfig is replaced only when both the customer id
                                    // and the key are present. Otherwise it keeps its earlier
                                    // value, which hasLoadedData then keeps out of the sheet.
                                    activity.customerConfig = new PaymentSheet.CustomerConfiguration(paymentDetails.getCustomerId(), paymentDetails.getEphemeralKey());
                                }
                            }
                            String publishableKey = paymentDetails.getPublishableKey();
                            if (publishableKey != null) {
                                // The publishable key is registered with PaymentConfiguration
                                // before presenting, since the sheet reads it from there; when the
                                // response has no key, no init call is made.
                                PaymentConfiguration.init(activity, publishableKey);
                            }
                            // The field was assigned above in this branch from a non-empty secret,
                            // so this check passes on this path.
                            String paymentClientSecret = activity.paymentClientSecret;
                            if (paymentClientSecret == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentIntentClientSecret");
                                throw null;
                            }
                            PaymentSheet.CustomerConfiguration customerConfig = activity.customerConfig;
                            // paymentSheet must already exist on the activity, and customerConfig
                            // too when hasLoadedData is true, or presenting fails with an exception.
                            if (customerConfig == null && activity.hasLoadedData) {
                                Intrinsics.throwUninitializedPropertyAccessException("customerConfig");
                                throw null;
                            }
                            PaymentSheet paymentSheet = activity.paymentSheet;
                            if (paymentSheet == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentSheet");
                                throw null;
                            }
                            // The customer goes to the sheet only when hasLoadedData is true;
                            // otherwise the sheet is configured with no customer.
                            PaymentSheet.CustomerConfiguration customerConfiguration = activity.hasLoadedData ? customerConfig : null;
                            String userCountry = activity.getViewModel().getUserCountry();
                            // Google Pay runs in the production environment; an empty user country
                            // falls back to "GB", so "" gives "GB" while "DE" stays "DE". The
                            // billing address below uses the same fallback and sets only its
                            // country.
                            PaymentSheet.GooglePayConfiguration googlePayConfiguration = new PaymentSheet.GooglePayConfiguration(PaymentSheet.GooglePayConfiguration.Environment.Production, userCountry.length() == 0 ? "GB" : userCountry);
                            String billingCountry = activity.getViewModel().getUserCountry();
                            PaymentSheet.BillingDetails billingDetails = new PaymentSheet.BillingDetails(new PaymentSheet.Address(null, billingCountry.length() != 0 ? billingCountry : "GB", null, null, null, null), null, null, null);
                            paymentSheet.presentWithPaymentIntent(paymentClientSecret, new PaymentSheet.Configuration("eSIM-Carrier", customerConfiguration, googlePayConfiguration, billingDetails));
                        }
                    }
                    // This check runs after the card branch and independently of it, reading the
                    // model's own payment method rather than the response's id; a WALLET purchase
                    // shows the success dialog at once.
                    if (buyBundleDataModel.getPaymentMethod() == PaymentMethod.WALLET) {
                        ContractsKt.showSuccessDialog(this.activity);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other switchId expects a Boolean: true shows the success dialog, false does
                // nothing, and a null value throws on unboxing.
                if ((Boolean) obj) {
                    ContractsKt.showSuccessDialog(this.activity);
                }
                return Unit.INSTANCE;
            }
        }
    }


    public final int switchId;

    /**
     * The id decides which branch of emit every value takes for this collector's lifetime; the
     * activity is the one whose views and fields the branches read and write.
     */
    public TopUpFlowCollector(TopUpActivity activity, int id) {
        this.switchId = id;
        this.activity = activity;
    }

    public final TopUpActivity activity;
}
