/*
 * Supplies the shared activity base. It applies the Lingver-selected language to the base context,
 * wires the view model to a UI mediator, registers a default-network callback through a
 * connectivity delegate and tracks a resumed flag. onCreate fixes the order: attach the mediator,
 * set the content view, observe language, wire connectivity, run initViews, then launch a start-up
 * connectivity check. onDestroy detaches the mediator and empties the bottom-sheet back stack
 * before the framework teardown. Subclasses supply the binding, the view model and initViews.
 */
package com.miveza.esimcarrierapp.ui.core

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityDelegateImpl
import com.miveza.esimcarrierapp.ui.core.contracts.UIViewModelMediator
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.yariksoffice.lingver.Lingver
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlinx.coroutines.launch
import network.ConnectivityNetworkCallback
import support.SupportHelper
import java.util.Locale
import java.util.Stack

abstract class BaseActivity : AppCompatActivity(), ContractHost {
    @CallSuper
    final override fun attachBaseContext(newBase: Context) {
        // The Lingver language is written into the configuration reached through the wrapper
        // before it is passed up, so resources loaded afterwards resolve for that language.
        val wrapContext = ContextWrapper(newBase)
        wrapContext.resources.configuration.setLocale(
            Locale(Lingver.getInstance().getLanguage())
        )
        super.attachBaseContext(wrapContext)
    }

    abstract fun initViews()

    abstract val binding: ViewBinding

    abstract override val viewModel: BaseViewModel

    final override val loader: Dialog by lazy(LoaderDialogFactory(this))

    /**
     * Holds the connectivity manager, status callback and network callback assigned in onCreate,
     * and is added there as a lifecycle observer.
     */
    internal val connectivityDelegate: ConnectivityDelegateImpl = ConnectivityDelegateImpl()

    internal val noInternetDialog by lazy(NoInternetDialogFactory(this))

    private val uiViewModelMediator: UIViewModelMediator by lazy(UIViewModelMediatorFactory(this))

    final override val appCompatActivity: AppCompatActivity
        get() = this

    override val navController: NavController?
        get() = null
    /**
     * Bottom-sheet dialogs are pushed here by other code, and onDestroy pops every entry.
     */
    final override val backStack: Stack<MaterialBottomSheetDialog> = Stack()

    /**
     * Does nothing here; backStack is emptied only in onDestroy.
     */
    final override fun dismissAll() {}

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the content view is set and detached again in onDestroy, so the view
        // model holds the mediator only while the activity lives.
        viewModel.attachMediator(uiViewModelMediator)
        setContentView(binding.root)
        // lifecycleScope runs on the main dispatcher immediately. observeLanguageChanges therefore
        // starts before initViews.
        lifecycleScope.launch {
            observeLanguageChanges(this@BaseActivity)
        }
        connectivityDelegate.callback =
            ConnectivityStatusHandler(this)
        connectivityDelegate.connectivityManager =
            getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        val networkCallback = ConnectivityNetworkCallback(
            connectivityDelegate
        )
        // The same callback object is kept on the delegate and registered with the system, so both
        // refer to one instance.
        connectivityDelegate.networkCallback = networkCallback
        connectivityDelegate.connectivityManager.registerDefaultNetworkCallback(
            networkCallback
        )
        lifecycle.addObserver(connectivityDelegate)
        // initViews runs after the connectivity wiring, so views built there can read the
        // delegate's fields already set.
        initViews()
        // The start-up connectivity check is launched last, after initViews.
        lifecycleScope.launch {
            checkConnectivityOnStart(this@BaseActivity)
        }
    }

    override fun onBackPressed() {
        // When SupportHelper reports no way back, this activity and those below it in the task
        // with the same affinity are finished.
        if (!SupportHelper.canNavigateBack(this))
            finishAffinity()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.detachMediator()
        // Pops every bottom sheet so the stack is empty once the activity is destroyed.
        while (backStack.isNotEmpty()) {
            backStack.pop()
        }
        super.onDestroy()
    }

    final override fun recreate() {
        // Replaces the in-place recreate by starting the same component through
        // makeRestartActivityTask, which clears the existing task.
        startActivity(
            Intent.makeRestartActivityTask(intent.component)
        )
    }

    /**
     * The JVM accessor names are changed so they do not clash with Activity.isResumed(). The flag
     * starts true, is set false in onPause and true in onResume.
     */
    @get:JvmName("isScreenResumed") @set:JvmName("setScreenResumed")
    var isResumed = true

    @CallSuper
    final override fun onPause() {
        super.onPause()
        isResumed = false
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        isResumed = true
    }
}
