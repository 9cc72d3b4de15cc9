/*
 * Jetpack Compose screens for a customer payment sheet. Each function takes the current state,
 * callbacks, an optional modifier, the composition context and two flag words. AddPaymentMethod
 * draws a column with a heading, the form fields from the state's form layout, an animated error
 * and a save button. SelectPaymentMethod draws a column with a title, the saved-method options, an
 * animated error and an animated primary button, and CustomerSheetScreen passes two state-built
 * composable lambdas to a shared container. Each function ends by registering itself to be re-run
 * with its arguments on recomposition.
 */
package com.stripe.android.customersheet.ui;

import actions.Action0;
import actions.Action1;
import actions.Action2;
import actions.Action3;

import alignment.Alignments;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.e_2;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.R;
import com.stripe.android.uicore.elements.IdentifierSpec;

import composables.ProviderModule;

import composition.ComposeContext;
import composition.LocalValues;
import composition.NodeApplier;
import composition.NodeUpdater;
import composition.RestartScope;

import customersheet.AddPaymentMethodState;
import customersheet.SelectPaymentMethodState;
import customersheet.SheetViewState;

import forms.FormLayout;

import app.pipeline.AppendHelper;

import java.util.List;
import java.util.Set;

import layout.MeasureRule;

import markers.EmptyMarker;

import modifier.EmptyModifier;
import modifier.UiModifier;

import nodes.NodeUpdates;

import options.OptionsState;
import options.OptionsStateFactory;

import providers.Provider;

import reader.ParcelReader;

import scopes.VerticalScope;

public abstract class CustomerSheetScreenKt {
    /**
     * Draws the add-payment-method form from viewState and routes save clicks to
     * viewActionHandler; a null viewState or viewActionHandler fails the checks below.
     */
    public static final void AddPaymentMethod(AddPaymentMethodState viewState, Action1 viewActionHandler, UiModifier modifier, ComposeContext context, int changedFlags, int defaultFlags) {
        ArgChecks.checkNotNull(viewState, "viewState");
        ArgChecks.checkNotNull(viewActionHandler, "viewActionHandler");
        d_2 composer = (d_2) context;
        composer.h0(804825857);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // The modifier is the third parameter, so bit 4 of defaultFlags marks it omitted and
        // EmptyModifier replaces whatever was passed.
        if ((defaultFlags & 4) != 0) {
            modifier = emptyModifier;
        }
        Action3 sourceInfo = e_2.a_2;
        // Here the horizontal spacing is combined with the caller's modifier for the whole column,
        // unlike SelectPaymentMethod, which applies it only to some children.
        float horizontalSpacing = com.bumptech.glide.c_2.l(R.dimen.stripe_paymentsheet_outer_spacing_horizontal, composer);
        UiModifier paddedModifier = b_2.p(modifier, horizontalSpacing, 0.0f, 2);
        composer.g0(-483455358);
        MeasureRule measurePolicy = androidx.compose.foundation.layout.h_2.a(androidx.compose.foundation.layout.a.c, Alignments.start, composer);
        composer.g0(-1323940314);
        int keyHash = ParcelReader.currentKeyHash(composer);
        LocalValues localValues = composer.o();
        Action0 nodeFactory = androidx.compose.ui.node.d_2.b;
        androidx.compose.runtime.internal.a content = androidx.compose.ui.layout.d_2.m(paddedModifier);
        // The column's layout node can be emitted only when the context's applier is a
        // NodeApplier; otherwise invalidApplier is called and the method throws.
        if (!(composer.a_2 instanceof NodeApplier)) {
            ParcelReader.invalidApplier();
            throw null;
        }
        composer.j0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.v0();
        }
        NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e);
        NodeUpdates.set(composer, localValues, androidx.compose.ui.node.d_2.d);
        Action2 keyHashSetter = androidx.compose.ui.node.d_2.f;
        // The key hash is written when composer.M is set or the stored value differs from the
        // current hash, so an unchanged hash is not rewritten.
        if (composer.M || !ArgChecks.areEqual(composer.J(), Integer.valueOf(keyHash))) {
            AppendHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        AppendHelper.materialize(0, content, new NodeUpdater(composer), composer, 2058660585);
        VerticalScope columnScope = VerticalScope.INSTANCE;
        // First child is the save-a-new-payment-method heading, read from string resources, with
        // its own spacing modifier.
        com.stripe.android.ui.core.elements.a.g(com.bumptech.glide.e_2.x(R.string.stripe_paymentsheet_save_a_new_payment_method, composer), b_2.r(emptyModifier, 0.0f, 0.0f, 0.0f, 20, 7), composer, 48, 0);
        // The form is driven by the state's form layout: its hidden identifiers, elements and last
        // text field identifier are passed with the enabled flag.
        FormLayout formLayout = viewState.formLayout;
        Set set = formLayout.hiddenIdentifiers;
        boolean enabled = viewState.enabled;
        List list = formLayout.elements;
        IdentifierSpec identifierSpec = formLayout.lastTextFieldIdentifier;
        com.stripe.android.ui.core.d_2.a(set, enabled, list, identifierSpec, b_2.r(emptyModifier, 0.0f, 0.0f, 0.0f, 8, 7), composer, 25096, 0);
        // The error block animates in while errorMessage is non-null and out once it is null; its
        // content lambda captures viewState to read the message.
        androidx.compose.animation.a.d(columnScope, viewState.errorMessage != null, null, null, null, null, com.bumptech.glide.f_2.p(composer, -1321865393, new CustomerSheetScreenKt$AddPaymentMethod$1$1(viewState)), composer, 1572870, 30);
        String saveLabel = com.bumptech.glide.e_2.x(R.string.stripe_paymentsheet_save, composer);
        boolean primaryButtonEnabled = viewState.primaryButtonEnabled;
        boolean isProcessing = viewState.isProcessing;
        UiModifier buttonModifier = b_2.r(emptyModifier, 0.0f, 10, 0.0f, 0.0f, 13);
        composer.g0(1157296644);
        // The click wrapper around viewActionHandler is rebuilt and stored only when this change
        // check is true or the slot still holds the empty marker; otherwise the stored instance is
        // reused across recompositions.
        boolean changed = composer.f(viewActionHandler);
        Object remembered = composer.J();
        EmptyMarker empty = ProviderModule.empty;
        if (changed || remembered == empty) {
            remembered = new CustomerSheetScreenKt$AddPaymentMethod$1$2$1(viewActionHandler);
            composer.t0(remembered);
        }
        composer.t(false);
        // The button's enabled and processing state come straight from viewState, so changing them
        // means updating the state.
        com.stripe.android.common.ui.a.d(saveLabel, primaryButtonEnabled, (Action0) remembered, buttonModifier, isProcessing, false, composer, 3072, 32);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        // When a restart scope exists, its block re-invokes AddPaymentMethod with the state,
        // handler, resolved modifier and both flag words, so this function can recompose on its
        // own.
        RestartScope restartScope = composer.x();
        if (restartScope != null) {
            restartScope.updateBlock = new CustomerSheetScreenKt$AddPaymentMethod$2(viewState, viewActionHandler, modifier, changedFlags, defaultFlags);
        }
    }

    /**
     * Only viewState and paymentMethodNameProvider are null-checked; the action handler can be
     * replaced by a default through defaultFlags.
     */
    public static final void CustomerSheetScreen(SheetViewState viewState, Provider provider, UiModifier modifier, Action1 viewActionHandler, Action1 paymentMethodNameProvider, ComposeContext context, int changedFlags, int defaultFlags) {
        ArgChecks.checkNotNull(viewState, "viewState");
        ArgChecks.checkNotNull(paymentMethodNameProvider, "paymentMethodNameProvider");
        d_2 composer = (d_2) context;
        composer.h0(851189193);
        // Example: defaultFlags 12 sets bits 4 and 8, so the modifier becomes EmptyModifier and
        // the handler becomes the fixed default instance.
        UiModifier actualModifier = (defaultFlags & 4) != 0 ? EmptyModifier.INSTANCE : modifier;
        Action1 actionHandler = (defaultFlags & 8) != 0 ? CustomerSheetScreenKt$CustomerSheetScreen$1.INSTANCE : viewActionHandler;
        Action3 sourceInfo = e_2.a_2;
        // Both lambdas capture viewState and the resolved handler; the second also gets
        // paymentMethodNameProvider and provider.
        com.stripe.android.paymentsheet.ui.b_2.p(com.bumptech.glide.f_2.p(composer, -344190875, new CustomerSheetScreenKt$CustomerSheetScreen$2(viewState, actionHandler, changedFlags)), com.bumptech.glide.f_2.p(composer, 1799293286, new CustomerSheetScreenKt$CustomerSheetScreen$3(viewState, actionHandler, paymentMethodNameProvider, changedFlags, provider)), actualModifier, composer, (changedFlags & 896) | 54, 0);
        RestartScope restartScope = composer.x();
        if (restartScope != null) {
            // The restart block stores the resolved modifier and handler rather than the raw
            // arguments.
            restartScope.updateBlock = new CustomerSheetScreenKt$CustomerSheetScreen$4(viewState, provider, actualModifier, actionHandler, paymentMethodNameProvider, changedFlags, defaultFlags);
        }
    }

    /**
     * Draws the saved-method chooser; a null viewState, viewActionHandler or
     * paymentMethodNameProvider fails the checks below.
     */
    public static final void SelectPaymentMethod(SelectPaymentMethodState viewState, Action1 viewActionHandler, Action1 paymentMethodNameProvider, UiModifier modifier, ComposeContext context, int changedFlags, int defaultFlags) {
        ArgChecks.checkNotNull(viewState, "viewState");
        ArgChecks.checkNotNull(viewActionHandler, "viewActionHandler");
        ArgChecks.checkNotNull(paymentMethodNameProvider, "paymentMethodNameProvider");
        d_2 composer = (d_2) context;
        composer.h0(1248593812);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // The modifier is the fourth parameter here, so bit 8 of defaultFlags, not bit 4 as in
        // AddPaymentMethod, selects EmptyModifier.
        if ((defaultFlags & 8) != 0) {
            modifier = emptyModifier;
        }
        Action3 sourceInfo = e_2.a_2;
        float horizontalSpacing = com.bumptech.glide.c_2.l(R.dimen.stripe_paymentsheet_outer_spacing_horizontal, composer);
        composer.g0(-483455358);
        MeasureRule measurePolicy = androidx.compose.foundation.layout.h_2.a(androidx.compose.foundation.layout.a.c, Alignments.start, composer);
        composer.g0(-1323940314);
        int keyHash = ParcelReader.currentKeyHash(composer);
        LocalValues localValues = composer.o();
        Action0 nodeFactory = androidx.compose.ui.node.d_2.b;
        // The caller's modifier is used for the column unchanged; horizontal spacing goes to the
        // title and into the error and button lambdas instead.
        androidx.compose.runtime.internal.a content = androidx.compose.ui.layout.d_2.m(modifier);
        if (!(composer.a_2 instanceof NodeApplier)) {
            ParcelReader.invalidApplier();
            throw null;
        }
        composer.j0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.v0();
        }
        NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e);
        NodeUpdates.set(composer, localValues, androidx.compose.ui.node.d_2.d);
        Action2 keyHashSetter = androidx.compose.ui.node.d_2.f;
        if (composer.M || !ArgChecks.areEqual(composer.J(), Integer.valueOf(keyHash))) {
            AppendHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        AppendHelper.materialize(0, content, new NodeUpdater(composer), composer, 2058660585);
        VerticalScope columnScope = VerticalScope.INSTANCE;
        composer.g0(2147371652);
        String str = viewState.title;
        // A null title falls back to the manage-your-payment-methods string resource.
        if (str == null) {
            str = com.bumptech.glide.e_2.x(R.string.stripe_paymentsheet_manage_your_payment_methods, composer);
        }
        composer.t(false);
        com.stripe.android.ui.core.elements.a.g(str, b_2.p(b_2.r(emptyModifier, 0.0f, 0.0f, 0.0f, 20, 7), horizontalSpacing, 0.0f, 2), composer, 0, 0);
        // The options list is built from the saved methods, the Google Pay flag, the current
        // selection and the name provider, with both remaining flags fixed to false.
        OptionsState optionsState = OptionsStateFactory.create(viewState.savedPaymentMethods, viewState.isGooglePayEnabled, false, viewState.paymentSelection, paymentMethodNameProvider, false);
        boolean isEditing = viewState.isEditing;
        boolean isProcessing = viewState.isProcessing;
        // Four handlers wrap viewActionHandler, each cached in its own slot and rebuilt only when
        // its change check is true or its slot holds the empty marker; the first takes no
        // argument, the other three take one.
        composer.g0(1157296644);
        boolean changed = composer.f(viewActionHandler);
        Object remembered = composer.J();
        EmptyMarker empty = ProviderModule.empty;
        if (changed || remembered == empty) {
            remembered = new CustomerSheetScreenKt$SelectPaymentMethod$1$1$1(viewActionHandler);
            composer.t0(remembered);
        }
        composer.t(false);
        Action0 addHandler = (Action0) remembered;
        composer.g0(1157296644);
        boolean changed2 = composer.f(viewActionHandler);
        Object remembered2 = composer.J();
        if (changed2 || remembered2 == empty) {
            remembered2 = new CustomerSheetScreenKt$SelectPaymentMethod$1$2$1(viewActionHandler);
            composer.t0(remembered2);
        }
        composer.t(false);
        Action1 selectHandler = (Action1) remembered2;
        composer.g0(1157296644);
        boolean changed3 = composer.f(viewActionHandler);
        Object remembered3 = composer.J();
        if (changed3 || remembered3 == empty) {
            remembered3 = new CustomerSheetScreenKt$SelectPaymentMethod$1$3$1(viewActionHandler);
            composer.t0(remembered3);
        }
        composer.t(false);
        Action1 editHandler = (Action1) remembered3;
        composer.g0(1157296644);
        boolean changed4 = composer.f(viewActionHandler);
        Object remembered4 = composer.J();
        if (changed4 || remembered4 == empty) {
            remembered4 = new CustomerSheetScreenKt$SelectPaymentMethod$1$4$1(viewActionHandler);
            composer.t0(remembered4);
        }
        composer.t(false);
        // The handlers are passed in the order they were built, with the editing and processing
        // flags taken from viewState.
        com.stripe.android.paymentsheet.ui.b_2.m(optionsState, isEditing, isProcessing, addHandler, selectHandler, editHandler, (Action1) remembered4, b_2.r(emptyModifier, 0.0f, 0.0f, 0.0f, 2, 7), null, composer, 12582920, 256);
        // The error block and the primary button block animate in and out, driven by errorMessage
        // being non-null and by primaryButtonVisible; the button lambda also receives
        // viewActionHandler and changedFlags.
        androidx.compose.animation.a.d(columnScope, viewState.errorMessage != null, null, null, null, null, com.bumptech.glide.f_2.p(composer, 1684205538, new CustomerSheetScreenKt$SelectPaymentMethod$1$5(viewState, horizontalSpacing)), composer, 1572870, 30);
        androidx.compose.animation.a.d(columnScope, viewState.primaryButtonVisible, null, null, null, null, com.bumptech.glide.f_2.p(composer, 1793227801, new CustomerSheetScreenKt$SelectPaymentMethod$1$6(viewState, horizontalSpacing, viewActionHandler, changedFlags)), composer, 1572870, 30);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        // As in AddPaymentMethod, the restart block re-invokes this function with its arguments
        // and the resolved modifier.
        RestartScope restartScope = composer.x();
        if (restartScope != null) {
            restartScope.updateBlock = new CustomerSheetScreenKt$SelectPaymentMethod$2(viewState, viewActionHandler, paymentMethodNameProvider, modifier, changedFlags, defaultFlags);
        }
    }
}
