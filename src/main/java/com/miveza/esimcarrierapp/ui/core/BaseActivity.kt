package com.miveza.esimcarrierapp.ui.core

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import androidx.navigation.s_2
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityDelegateImpl
import com.miveza.esimcarrierapp.ui.core.contracts.UIViewModelMediator
import com.yariksoffice.lingver.Lingver
import app.pipeline.o_2
import com.miveza.esimcarrierapp.ui.core.contracts.ContractHost
import kotlinx.coroutines.launch
import network.ConnectivityNetworkCallback
import support.SupportHelper
import java.util.Locale
import java.util.Stack

abstract class BaseActivity : o_2(), ContractHost {
    @CallSuper
    final override fun attachBaseContext(newBase: Context) {
        val wrapContext = ContextWrapper(newBase)
        // The language is applied to the wrapped context before super attaches it, so resources
        // load in the language Lingver reports.
        wrapContext.resources.configuration.setLocale(
            Locale(Lingver.getInstance().getLanguage())
        )
        super.attachBaseContext(wrapContext)
    }

    abstract fun initViews()

    final override val loader: Dialog by lazy(LoaderInitializer(this))

    internal val connectivityDelegate: ConnectivityDelegateImpl = ConnectivityDelegateImpl()

    private val noInternetDialog by lazy(NoInternetDialogInitializer(this))

    private val uiViewModelMediator: UIViewModelMediator by lazy(UIViewModelMediatorInitializer(this))

    final override val activity: o_2
        get() = this

    override val navController: s_2?
        get() = null
    final override val backStack: Stack<Any> = Stack()

    final override fun onDismissRequested() {}

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mediator is attached before the content view exists and is detached in onDestroy.
        contract.attachMediator<UIViewModelMediator>(uiViewModelMediator)
        setContentView(binding.root)
        // lifecycleScope runs on the main dispatcher immediately. runOnCreateFirst therefore
        // executes before initViews, up to its first suspension.
        lifecycleScope.launch {
            runOnCreateFirst()
        }
        connectivityDelegate.callback =
            ConnectivityCallback(this)
        connectivityDelegate.connectivityManager =
            getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        val networkCallback = ConnectivityNetworkCallback(
            connectivityDelegate
        )
        connectivityDelegate.connectivityManager.registerDefaultNetworkCallback(
            networkCallback
        )
        initViews()
        lifecycleScope.launch {
            runOnCreateThird()
        }
    }

    override fun onBackPressed() {
        // With nothing to go back to, this closes every activity in the task's affinity rather
        // than only this one.
        if (!SupportHelper.canNavigateBack(this))
            finishAffinity()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        contract.detachMediator<UIViewModelMediator>()
        // The back stack is emptied before super.onDestroy, so it never outlives the activity.
        while (backStack.isNotEmpty()) {
            backStack.pop()
        }
        super.onDestroy()
    }

    /**
     * Instead of rebuilding in place, this starts the component again as the root of a fresh task.
     */
    final override fun recreate() {
        startActivity(
            Intent.makeRestartActivityTask(intent.component)
        )
    }

    /**
     * isResumed starts true, before onResume has run.
     */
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
