/*
 * NotificationsFragment gets a Hilt fragment component here but no injected fields. Attaching
 * wraps the host context once and then builds the component a single time, guarded by injected.
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment, and view models
 * come through Hilt's fragment factory.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of NotificationsFragment, written in the pattern of HiltFragment: one lazily built
 * fragment component, whose view-model factory builds the fragment's view models. The fragment has
 * no injected fields.
 */
public abstract class HiltNotificationsFragment<T extends ViewBinding, V extends BaseFragmentViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check under componentLock make concurrent first calls
        // share one manager.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment. The flag stops the component work from running twice in one attach.
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching with a wrapper from an earlier attach is allowed only for the same
        // activity; otherwise IllegalArgumentException is thrown.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, contextReady stays false. So once the fragment is detached and the
        // parent context is null, getContext returns null instead of the old wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the base context once, on first use
    public final void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is true only when Hilt's getContext fix is turned off for this context.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
