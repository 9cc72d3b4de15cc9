package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ba.t_2;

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
import com.stripe.android.paymentsheet.PaymentSheet$Address;
import com.stripe.android.paymentsheet.PaymentSheet$BillingDetails;
import com.stripe.android.paymentsheet.PaymentSheet$Configuration;
import com.stripe.android.paymentsheet.PaymentSheet$CustomerConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet$GooglePayConfiguration;
import com.stripe.android.paymentsheet.s_2;

import datastore.CountryLookup;

import datastore.PaymentConfigs;

import extensions.BooleanExtensionsKt;

import settings.CountryFlags;

import numbers.NumberFormatKt;

import text.matching.k_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import sn.n_2;

import com.miveza.esimcarrierapp.core.extensions.ViewClicks;

/**
 * One collector for three flows, picked by switchId. Id 0 takes a transaction history response, 1
 * a buy-bundle result, and any other id a Boolean. An emitted value of the wrong type fails the
 * cast.
 */
public final class TopUpFlowCollector implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (switchId) {
            case 0: {
                TransactionHistoryResponse transactionHistoryResponse = (TransactionHistoryResponse) obj;
                // A null response or a null active bundle leaves the screen untouched.
                if (transactionHistoryResponse != null) {
                    ActiveBundle activeBundle = transactionHistoryResponse.getActiveBundle();
                    if (activeBundle != null) {
                        String bundleCode = activeBundle.getBundleCode();
                        // A null bundle code is stored as an empty string.
                        activity.bundleCode = bundleCode != null ? bundleCode : "";
                        BundleDetailBinding binding = (BundleDetailBinding) activity.getBinding();
                        binding.activeBundle = activeBundle;

                        // The dirty bit is ORed in under the binding's monitor, so bits already
                        // set are kept. This happens before X(1) and q0() are called.
                        synchronized (binding) {
                            binding.dirtyFlags |= 2L;
                        }
                        binding.X(1);
                        binding.q0();
                        TextView textView = activity.getBinding().tvDisplayName;
                        String displayName = activeBundle.getDisplayName();
                        if (displayName == null) {
                            displayName = "";
                        }
                        textView.setText(displayName);
                        ImageView imageView = activity.getBinding().ivCoverage;
                        // A coverage equal to any Continent code takes its image from
                        // CountryLookup. Any other coverage, null included, goes to the country
                        // flag lookup with "" in place of null.
                        Continent[] values = Continent.values();
                        ArrayList arrayList = new ArrayList(values.length);
                        for (Continent continent : values) {
                            arrayList.add(continent.code);
                        }
                        int imageRes;
                        if (kotlin.collections.e_2.a0(arrayList, activeBundle.getCoverage())) {
                            String coverage = activeBundle.getCoverage();
                            imageRes = CountryLookup.findByCode(coverage != null ? coverage : "").imageRes;
                        } else {
                            LinkedHashMap linkedHashMap = CountryFlags.flagCache;
                            String coverage2 = activeBundle.getCoverage();
                            imageRes = CountryFlags.getFlagResId(activity, coverage2 != null ? coverage2 : "");
                        }
                        imageView.setImageResource(imageRes);
                        activity.getBinding().tvAmountPaid.setText(activity.getString(R.string.usd_amount, String.valueOf(NumberFormatKt.roundAmount(activeBundle.getAmountPaid()))));
                        activity.getBinding().tvBundleName.setText(activeBundle.getBundleName());
                        activity.getBinding().tvValidity.setText(activity.getString(R.string.validity_x_days, activeBundle.getValidityAmount()));
                        TextView textView2 = activity.getBinding().tvDataAmount;
                        TopUpActivity topUpActivity = activity;
                        Object[] objArr = new Object[2];
                        Double dataAmount = activeBundle.getDataAmount();
                        // The amount is truncated toward zero, not rounded. For example, 2.9 shows
                        // as "2" and a null amount shows as "0".
                        objArr[0] = String.valueOf(dataAmount != null ? (int) dataAmount.doubleValue() : 0);
                        objArr[1] = activeBundle.getDataUnit();
                        textView2.setText(topUpActivity.getString(R.string.text_with_space, objArr));
                        String paymentDate = activeBundle.getPaymentDate();

                        String purchaseDate;
                        // The purchase line is set only when a payment date exists and reformats
                        // to non-null. Otherwise the view keeps its earlier text.
                        if (paymentDate != null) {
                            purchaseDate = BooleanExtensionsKt.reformatDate(paymentDate, DateFormat.DATE_TIME_FORMAT, DateFormat.SIMPLE_DATE_SLASH);
                        } else
                            purchaseDate = null;
                        if (purchaseDate != null) {
                            activity.getBinding().tvPurchaseDate.setText(activity.getString(R.string.purchased_x, purchaseDate));
                        }
                        ImageView imageView2 = activity.getBinding().ivCopyOrderId;
                        t_2.h(imageView2, "binding.ivCopyOrderId");
                        // A null order number copies "", but tvOrderNumber below still receives
                        // the raw, possibly null, value.
                        String orderNumber = activeBundle.getOrderNumber();
                        if (orderNumber == null) {
                            orderNumber = "";
                        }
                        BindingAdaptersKt.setCopyToClipboardOnClick(imageView2, orderNumber);

                        imageView2 = activity.getBinding().ivCopyIccId;
                        t_2.h(imageView2, "binding.ivCopyIccId");
                        // The activity's iccid must be set before a history response arrives. If
                        // it is null, the update stops with an exception after the views above are
                        // already filled.
                        String str = activity.iccid;
                        if (str == null) {
                            t_2.L("iccid");
                            throw null;
                        }
                        BindingAdaptersKt.setCopyToClipboardOnClick(imageView2, str);
                        TextView iccidView = activity.getBinding().tvIccid;
                        String iccid = activity.iccid;
                        if (iccid == null) {
                            t_2.L("iccid");
                            throw null;
                        }
                        iccidView.setText(iccid);
                        activity.getBinding().tvOrderNumber.setText(activeBundle.getOrderNumber());

                        ConstraintLayout constraintLayout = activity.getBinding().btnConsuption;
                        t_2.h(constraintLayout, "binding.btnConsuption");
                        // Both click handlers are replaced on every emission, and top-up captures
                        // this emission's bundle.
                        ViewClicks.onClick(constraintLayout, new TopUpActivity$initObservers$1$1$1$2(activity));
                        constraintLayout = activity.getBinding().btnTopUp;
                        t_2.h(constraintLayout, "binding.btnTopUp");
                        ViewClicks.onClick(constraintLayout, new TopUpActivity$initObservers$1$1$1$3(activity, activeBundle));
                    }
                }
                return n_2.a;
            }
            case 1: {
                BuyBundleDataModel buyBundleDataModel = (BuyBundleDataModel) obj;
                if (buyBundleDataModel != null) {
                    buyBundleDataModel.getBuyBundleResponse();
                    int staticId = TopUpActivity.staticId;
                    activity.getClass();
                    buyBundleDataModel.getPurchaseType();
                    activity.bundleCode = buyBundleDataModel.getBundleCode();
                    BuyBundleResponse paymentDetails = buyBundleDataModel.getBuyBundleResponse();

                    // When the user is logged in, user info is refreshed before any payment setup.
                    if ((Boolean) ((MainViewModel) this.activity.mainViewModel.getValue()).isLoggedIn().getValue()) {
                        ((MainViewModel) this.activity.mainViewModel.getValue()).refreshUserInfo();
                    }
                    Integer paymentMethodId = paymentDetails.getPaymentMethod();
                    // The payment sheet is presented only for method id 1 with a non-empty client
                    // secret. Other results skip it.
                    if (paymentMethodId != null && paymentMethodId.intValue() == 1) {
                        String clientSecret = paymentDetails.getClientSecret();
                        if (clientSecret != null && clientSecret.length() != 0) {
                            activity.paymentIntentClientSecret = paymentDetails.getClientSecret();
                            paymentDetails.getPaymentIntentId();
                            String ephemeralKeyResponse = paymentDetails.getEphemeralKey();
                            activity.hasLoadedData = ephemeralKeyResponse != null && !k_2.n0(ephemeralKeyResponse);
                            if (paymentDetails.getCustomerId() != null) {
                                if (paymentDetails.getEphemeralKey() != null) {
                                    // customerConfig is replaced only when both the customer id
                                    // and the key are present. Otherwise it keeps its earlier
                                    // value, and the check below throws if it was never set.
                                    activity.customerConfig = new PaymentSheet$CustomerConfiguration(paymentDetails.getCustomerId(), paymentDetails.getEphemeralKey());
                                }
                            }
                            String str = paymentDetails.getPublishableKey();
                            if (str != null) {
                                Parcelable.Creator<PaymentConfiguration> creator = PaymentConfiguration.CREATOR;
                                // The publishable key is applied before the sheet is presented,
                                // and only when the response carries one.
                                PaymentConfigs.init(activity, str);
                            }
                            TopUpActivity topUpActivity3 = activity;
                            String str2 = topUpActivity3.paymentIntentClientSecret;
                            if (str2 == null) {
                                t_2.L("paymentIntentClientSecret");
                                throw null;
                            }
                            PaymentSheet$CustomerConfiguration object = topUpActivity3.customerConfig;
                            // paymentSheet and customerConfig must already exist on the activity,
                            // or presenting fails with an exception.
                            if (object == null) {
                                t_2.L("customerConfig");
                                throw null;
                            }
                            s_2 object3 = topUpActivity3.paymentSheet;
                            if (object3 == null) {
                                t_2.L("paymentSheet");
                                throw null;
                            }
                            // The customer configuration is passed only when hasLoadedData is
                            // true, meaning the ephemeral key passed the check above.
                            PaymentSheet$CustomerConfiguration customerConfiguration = topUpActivity3.hasLoadedData ? object : null;
                            String userCountry = topUpActivity3.getViewModel().getUserCountry();
                            // An empty user country falls back to "GB", both here and for the
                            // billing address below.
                            PaymentSheet$GooglePayConfiguration googlePayConfiguration = new PaymentSheet$GooglePayConfiguration(userCountry.length() == 0 ? "GB" : userCountry);
                            String billingCountry = topUpActivity3.getViewModel().getUserCountry();
                            PaymentSheet$BillingDetails billingDetails = new PaymentSheet$BillingDetails(new PaymentSheet$Address(billingCountry.length() != 0 ? billingCountry : "GB", null, 61), null, null, null);
                            object3.a(str2, new PaymentSheet$Configuration(customerConfiguration, googlePayConfiguration, billingDetails));
                        }
                    }
                    // This check runs whether or not the card branch ran. A wallet purchase is
                    // completed right away.
                    if (buyBundleDataModel.getPaymentMethod() == PaymentMethod.WALLET) {
                        ContractsKt.onPurchaseCompleted(this.activity);
                    }
                }
                return n_2.a;
            }
            default: {
                // Unboxing a null value would throw. true completes the purchase and false does
                // nothing.
                if ((Boolean) obj) {
                    ContractsKt.onPurchaseCompleted(this.activity);
                }
                return n_2.a;
            }
        }
    }


    public final int switchId;

    /**
     * id picks the branch in emit, and every branch needs the activity.
     */
    public TopUpFlowCollector(TopUpActivity activity, int id) {
        this.switchId = id;
        this.activity = activity;
    }

    public final TopUpActivity activity;
}
