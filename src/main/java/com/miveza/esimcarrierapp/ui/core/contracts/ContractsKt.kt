package com.miveza.esimcarrierapp.ui.core.contracts

import android.util.Patterns
import android.widget.Toast
import androidx.navigation.NavDirections
import com.miveza.esimcarrierapp.ui.core.BaseActivity
import contract.ContractHost
import contract.DismissCallback
import app.databinding.BottomSheetSkeletonBinding
import app.databinding.BundleDetailsBinding
import dialog.CustomDialog

/**
 * Navigation is issued before finishAffinity. With clearTop, the activity and those below it with
 * the same affinity are finished even when navController is null.
 */
fun ContractHost.navigate(navDirections: NavDirections, clearTop: Boolean) {
    navController?.navigate(navDirections.actionId, navDirections.arguments, null)
    if (clearTop)
        activity.finishAffinity()
}

/**
 * A non-empty back stack has its top entry shown again, not popped; navigation up happens only
 * when the stack is empty.
 */
fun ContractHost.dismissOrNavigateUp() {
    when {
        backStack.isNotEmpty() -> backStack
            .peek()
            .show()
        else -> navController?.o()
    }
}

fun ContractHost.showCustomDialog(
    content: (BottomSheetSkeletonBinding.() -> Unit),
    fullScreen: Boolean = false,
    tag: String = "",
    onDismiss: () -> Unit = {}
) {
    // Skip when a custom dialog is already on top and the tag is empty or the same
    if (backStack.isNotEmpty()
        && backStack.peek() is CustomDialog
    ) {
        if (tag.isEmpty()
            || (backStack.peek() as CustomDialog).tag == tag
        ) return
    }
    val dialog = CustomDialog(
        activity,
        content,
        fullScreen,
        false,
        DismissCallback(
            this,
            onDismiss
        )
    )
    dialog.sheet.open()
    backStack.push(dialog)
}

fun ContractHost.showWalletBalanceBottomSheet(
    amount: Float,
    walletBalance: Float,
    onCheckout: () -> Unit
) {
    showCustomDialog(walletBalanceContent(amount, walletBalance, onCheckout), tag = "WalletBalanceBottomSheet")
}

fun BaseActivity.showSuccessDialog() {
    val onDismiss: () -> Unit = {}
    showCustomDialog(successDialogContent(onDismiss), tag = "SuccessDialog")
}

fun ContractHost.showPaymentMethodPicker(
    onMethodSelected: (PaymentMethod) -> Unit
) {
    showCustomDialog(paymentMethodPickerContent(onMethodSelected), tag = "PaymentMethodPicker")
}


/**
 * A messageResource of -1 means none; any other value is resolved as a string resource and
 * overrides message.
 */
fun ContractHost.showToast(message: String = "", messageResource: Int = -1) =
    Toast.makeText(
        activity,
        if (messageResource != -1)
            activity.getString(messageResource)
        else
            message,
        Toast.LENGTH_SHORT
    ).show()

/**
 * Empty text never matches the email pattern, so the button is enabled only with a valid address
 * and the box checked.
 */
fun updateSubmitEnabled(bind: BundleDetailsBinding) {
    bind.actionButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(bind.editText.text).matches()
            && bind.checkBox.isChecked
}
