/*
 * Base class that links a fragment to its Hilt component. Both onAttach overloads first make sure
 * the context wrapper exists and then inject at most once. getContext and the layout inflater hand
 * out the wrapped context rather than the raw one. generatedComponent builds the
 * FragmentComponentManager on first use.
 */
package app.weldebex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for WeldeBexFragment. It wraps the context, builds the component lazily and runs
 * injection once per instance.
 */
public abstract class WeldeBexFragmentBase<T extends ViewBinding, V extends BaseFragmentViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * ensureContext creates this once, and it is kept for the life of the instance, across later
     * attaches.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
     * wrapper was made. It decides what getContext returns once the host context is gone.
     */
    public boolean contextChecked;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The first attach creates the wrapper; later attaches keep the existing one.
        ensureContext();
        // Both overloads can run, and a fragment can be attached again, so this flag keeps
        // injection to one time per instance.
        if (this.injected) return;
        this.injected = true;
        WeldeBexFragmentInjector injector = (WeldeBexFragmentInjector) generatedComponent();
        WeldeBexFragment fragment = (WeldeBexFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On a later attach, the activity behind the kept wrapper must be the one now attaching. A
        // different activity fails with the message below, because the wrapper stays bound to the
        // first activity.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        if (this.injected) return;
        this.injected = true;
        WeldeBexFragmentInjector injector = (WeldeBexFragmentInjector) generatedComponent();
        WeldeBexFragment fragment = (WeldeBexFragment) this;
        injector.getClass();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after the host context is gone, super.getContext() is null. With contextChecked
        // false this returns null. With it true, the call falls through and returns the wrapper
        // kept from the earlier attach.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped in Hilt's fragment factory so Hilt can supply view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // This runs only while no wrapper exists, and the flag is read from the same host context
        // that builds the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views this fragment inflates get the
        // wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
