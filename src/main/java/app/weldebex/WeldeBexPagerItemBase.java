package app.weldebex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexPagerItem;

import bindings.RootBinding;

import checks.ArgChecks;

import support.Conditions;

import factories.ViewModelFactoryProvider;

import components.GeneratedComponentHolder;

/**
 * Hilt base for WeldeBexPagerItem. It has the same attach, context and component rules as the
 * data plans fragment base.
 */
public abstract class WeldeBexPagerItemBase<T extends RootBinding, V extends BaseFragmentViewModel> extends BaseFragment<T, V> implements GeneratedComponentHolder {
    public dagger.hilt.android.internal.managers.k_2 contextWrapper;
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextChecked;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag stops the second onAttach overload from injecting again during the same attach.
        if (this.injected) return;
        this.injected = true;
        WeldeBexPagerItemInjector injector = (WeldeBexPagerItemInjector) generatedComponent();
        WeldeBexPagerItem item = (WeldeBexPagerItem) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.k_2 k_2Var = this.contextWrapper;
        // Fails if the fragment is attached to a different activity than the one its cached
        // wrapper was built for.
        Conditions.checkArgument(
                k_2Var == null || dagger.hilt.android.internal.managers.g_2.b(k_2Var) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        if (this.injected) return;
        this.injected = true;
        WeldeBexPagerItemInjector injector = (WeldeBexPagerItemInjector) generatedComponent();
        WeldeBexPagerItem item = (WeldeBexPagerItem) this;
        injector.getClass();
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation under componentLock. The volatile field makes the unlocked null check see
        // a finished object.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context getContext() {
        // When detached and the first context was not a Hilt context, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper and records whether that context was Hilt's.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.k_2(super.getContext(), this);
            this.contextChecked = ArgChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every inflation gets a clone whose context wraps this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.k_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
