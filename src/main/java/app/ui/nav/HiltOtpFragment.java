/*
 * Gives OtpFragment its Hilt wiring. Either onAttach overload first wraps the base context, then
 * runs inject, which builds the fragment component on demand, casts it to
 * SingletonComponentWrapper and reads PrefsStore from its singleton component. getContext and
 * onGetLayoutInflater hand out context wrappers tied to this fragment, and the default view-model
 * factory is routed through the component. componentContext and injected are shared by both attach
 * paths, so the second attach only checks the activity and does no second injection.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.SingletonComponentWrapper;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import repository.PrefsStore;

/**
 * Hilt base of OtpFragment, in the pattern of HiltFragment: it wraps the context, builds the
 * component lazily and injects the fragment's PrefsStore once per instance.
 */
public abstract class HiltOtpFragment<T extends ViewBinding, V extends BaseFragmentViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, which can both fire for one attach, so injection happens
     * once per instance.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Fixed when the wrapper is first built; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads skip the lock once a fully
        // built manager is visible.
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
        // super runs first so a base context exists when initializeContext reads
        // super.getContext().
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach must resolve to the activity of the first attach, otherwise this throws
        // IllegalArgumentException.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    public final void inject() {
        if (!injected) {
            // Set before the lookup, so even a failing cast below leaves no second attempt.
            injected = true;
            // Fails with ClassCastException if the component is not a SingletonComponentWrapper,
            // and the next line fails likewise if this is not an OtpFragment.
            SingletonComponentWrapper component = (SingletonComponentWrapper) generatedComponent();
            ((OtpFragment) this).prefsStore = (PrefsStore) component.singletonComponent.prefsStore.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, with contextReady false, this returns null instead of a wrapper
        // around nothing.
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
        // A new wrapper is built on every call and is not cached in componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        // Reads super.getContext(), because this.getContext() would call back into this method
        // before the field is set.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
