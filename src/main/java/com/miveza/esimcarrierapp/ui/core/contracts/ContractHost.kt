package com.miveza.esimcarrierapp.ui.core.contracts

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import java.util.Stack

/**
 * A screen that its view model and sheets act through: BaseActivity and BaseFragment.
 */
interface ContractHost {
    val appCompatActivity: AppCompatActivity
    val loader: Dialog
    val navController: NavController?
    val backStack: Stack<MaterialBottomSheetDialog>
    val viewModel: BaseViewModel
    fun dismissAll()
}
