/*
 * Extension functions on ContractHost that handle navigation, stacked bottom sheets and toasts.
 * The host's backStack is the shared state: showCustomDialog commits a ComposeBottomSheet and
 * pushes it, and dismissOrNavigateUp dismisses the top entry. Each sheet helper goes through
 * showCustomDialog with a fixed tag, so showing the same sheet again while it is on top does
 * nothing.
 */
@file:JvmName("ContractsKt")
@file:JvmMultifileClass

package com.miveza.esimcarrierapp.ui.core.contracts

import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.navigation.NavDirections
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.utils.PaymentMethod
import app.ui.sheet.ComposeBottomSheet

/**
 * Passes null NavOptions. If navController is null, navigation is skipped, but clearTop still
 * finishes the activity and those below it that share its affinity.
 */
fun ContractHost.navigate(navDirections: NavDirections, clearTop: Boolean) {
    navController?.navigate(navDirections.actionId, navDirections.arguments, null)
    if (clearTop)
        appCompatActivity.finishAffinity()
}

/**
 * A non-empty back stack has its top entry dismissed (its dismiss callback pops it); navigation up
 * happens only when the stack is empty.
 */
fun ContractHost.dismissOrNavigateUp() {
    when {
        backStack.isNotEmpty() -> backStack
            .peek()
            .dismiss()
        else -> navController?.navigateUp()
    }
}

fun ContractHost.showCustomDialog(
    content: ((MaterialBottomSheetDialog) -> View),
    fullScreen: Boolean = false,
    tag: String = "",
    onDismiss: () -> Unit = {}
) {
    // Skip when a custom dialog is already on top and the tag is empty or the same
    if (backStack.isNotEmpty()
        && backStack.peek() is ComposeBottomSheet
    ) {
        // A different non-empty tag still stacks a new sheet. For example, "PaymentMethodPicker"
        // opens over "SuccessDialog". A call with an empty tag is dropped whenever any
        // ComposeBottomSheet is on top.
        if (tag.isEmpty()
            || (backStack.peek() as ComposeBottomSheet).tag == tag
        ) return
    }
    val dialog = ComposeBottomSheet(
        appCompatActivity,
        content,
        fullScreen,
        false,
        DismissCallback(
            this,
            onDismiss
        )
    )
    // The sheet is committed before it is pushed, so the stack only ever holds sheets that were
    // shown.
    dialog.strategy.commit()
    backStack.push(dialog)
}

fun ContractHost.showWalletBalanceBottomSheet(
    walletBalance: Float,
    bundlePrice: Float,
    onCheckout: () -> Unit
) {
    showCustomDialog(WalletBalanceSheet(this, bundlePrice, walletBalance, onCheckout), tag = "WalletBalanceBottomSheet")
}

fun ContractHost.showSuccessDialog() {
    val onDismiss: () -> Unit = {}
    showCustomDialog(SuccessSheet(this, onDismiss), tag = "SuccessDialog")
}

fun ContractHost.showPaymentMethodPicker(
    onMethodSelected: (PaymentMethod) -> Unit
) {
    showCustomDialog(PaymentMethodSheet(this, onMethodSelected), tag = "PaymentMethodPicker")
}


/**
 * -1 means no resource. Any other value is resolved with getString and overrides message.
 */
fun ContractHost.showToast(message: String = "", messageResource: Int = -1) =
    Toast.makeText(
        appCompatActivity,
        if (messageResource != -1)
            appCompatActivity.getString(messageResource)
        else
            message,
        Toast.LENGTH_SHORT
    ).show()
