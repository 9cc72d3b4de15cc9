/*
 * Base for fragments that supply their own view binding and view model. onViewCreated attaches a
 * lazily built mediator to the view model before initViews runs, and onDestroy undoes that
 * attachment and dismisses any bottom sheets still on the back stack. The progress loader is built
 * on first use.
 */
package com.miveza.esimcarrierapp.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.contracts.UIViewModelMediator
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import java.util.Stack

abstract class BaseFragment<T: ViewBinding, V: BaseFragmentViewModel>: Fragment(), ContractHost {
    final override val appCompatActivity: AppCompatActivity get() = requireActivity() as AppCompatActivity
    /**
     * requireContext throws if the fragment is not attached, so the loader must first be read
     * while attached; setCancelable(false) keeps the user from dismissing it.
     */
    final override val loader by lazy {
        AlertDialog.Builder(requireContext(), R.style.CustomAlert).setView(
            ProgressBar(requireContext())
        ).create().apply { setCancelable(false) }
    }
    override val navController: NavController?
        get() = null
    final override val backStack: Stack<MaterialBottomSheetDialog> = Stack()

    abstract val binding: T

    abstract override val viewModel: V

    val uiViewModelMediator: UIViewModelMediator by lazy {
        UIViewModelMediator(this)
    }

    final override fun dismissAll() {}

    /**
     * True when the view model already had a mediator before this fragment attached its own.
     */
    private var mediatorAttached = false

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    final override fun onDestroy() {
        // Detaches only if no mediator was attached when onViewCreated ran.
        if (!mediatorAttached) {
            viewModel.detachMediator()
        }
        // Pops until empty, so dialogs are dismissed newest first.
        while (backStack.isNotEmpty()) {
            val nextDialog = backStack.pop()
            nextDialog.dismiss()
        }
        super.onDestroy()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mediatorAttached = viewModel.isMediatorAttached()
        // The check above must run before this call to see the earlier state; attaching before
        // initViews lets subclasses use the mediator there.
        viewModel.attachMediator(uiViewModelMediator)
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
