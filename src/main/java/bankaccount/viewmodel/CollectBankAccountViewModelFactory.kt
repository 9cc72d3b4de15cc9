/*
 * Builds the bank-account collection view model from lifecycle creation extras. create takes the
 * Application and a SavedStateHandle from the extras, fills a ComponentBuilder with them, a new
 * MutableSharedFlow and the args from argsProvider, and checks each binding. It then passes the
 * builder's values to s3_2 and reads the view model's constructor arguments back from the
 * resulting component.
 */
package bankaccount.viewmodel

import android.app.Application
import androidx.appcompat.widget.s3_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import settings.ComponentBuilder
import inject.BankAccountRepositoryFactory
import inject.BindingHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import modules.AccountRequestFactory
import providers.Provider
import reporting.ErrorReporter
import utils.ExtrasUtils

/**
 * Factory to create [CollectBankAccountViewModel].
 */
internal class CollectBankAccountViewModelFactory(
    private val argsProvider: () -> CollectBankAccountContract.Args
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = ExtrasUtils.requireApplication(extras)
        val savedStateHandle = extras.createSavedStateHandle()

        // Fill the builder, make sure every binding is set, then build the component
        val builder = ComponentBuilder()
        builder.savedStateHandle = savedStateHandle
        builder.application = application
        // A new flow is made on every create call, so two view models built by this factory never
        // share one.
        builder.flow = MutableSharedFlow<Any?>()
        builder.args = argsProvider()
        // All four checks run before the s3_2 call, whose arguments cast each builder value to a
        // non-null type.
        BindingHelper.checkRequirement(Application::class.java, builder.application as Application?)
        BindingHelper.checkRequirement(MutableSharedFlow::class.java, builder.flow as MutableSharedFlow<*>?)
        BindingHelper.checkRequirement(SavedStateHandle::class.java, builder.savedStateHandle as SavedStateHandle?)
        BindingHelper.checkRequirement(
            CollectBankAccountContract.Args::class.java,
            builder.args as CollectBankAccountContract.Args?
        )

        val component = s3_2(
            AccountRequestFactory(),
            BankAccountRepositoryFactory(),
            builder.application as Application,
            builder.flow as MutableSharedFlow<*>,
            builder.savedStateHandle as SavedStateHandle,
            builder.args as CollectBankAccountContract.Args,
        )

        // modelClass is never read, and the result is always this type cast to T, hence the
        // suppressed warning. component.n() is called once for each of the three domain objects,
        // and the ErrorReporter is taken from its provider at creation time.
        return CollectBankAccountViewModel(
            component.a_2 as CollectBankAccountContract.Args,
            component.b as MutableSharedFlow<Any?>,
            com.stripe.android.payments.bankaccount.domain.b_2(component.n()),
            com.stripe.android.payments.bankaccount.domain.a(component.n()),
            com.stripe.android.payments.bankaccount.domain.c_2(component.n()),
            component.d as SavedStateHandle,
            (component.g as Provider<*>).get() as ErrorReporter,
        ) as T
    }
}
