/*
 * Abstract base fragment that gives the camera user-guide screen a Hilt fragment component. On
 * attach, it wraps the host context in a component-bound ContextWrapper once and runs the
 * injection block once. After that, getContext and layout inflation both hand out wrappers tied to
 * this fragment. The component manager is built lazily under componentLock, and default ViewModels
 * come from Hilt's fragment factory. componentContext, contextReady and injected are set on the
 * attach path and read by getContext.
 */
package app.ui.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.UserGuideAndroidCameraGuide;

import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCameraGuideFragment<T extends ViewBinding, V extends BaseFragmentViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * True only when Hilt's getContext fix flag is disabled; getContext then keeps returning the
     * wrapper even after the parent context is gone.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // In AndroidX, onAttach(Context) calls onAttach(Activity), so both overloads can run
        // during one attach; this flag keeps the block to a single run.
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only the types are checked.
            CameraGuideComponent component = (CameraGuideComponent) generatedComponent();
            UserGuideAndroidCameraGuide guide = (UserGuideAndroidCameraGuide) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a retained fragment is reattached to another activity, its wrapper still points at
        // the old one; in that case this check throws IllegalArgumentException instead of reusing
        // the wrapper.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only the types are checked.
            CameraGuideComponent component = (CameraGuideComponent) generatedComponent();
            UserGuideAndroidCameraGuide guide = (UserGuideAndroidCameraGuide) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one FragmentComponentManager is
        // ever created, even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context parentContext = super.getContext();
        // With no parent context and the fix flag not disabled, null is returned, as for a
        // detached fragment; otherwise the wrapper is built on demand and returned.
        if (parentContext == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only when none exists, so the first call fixes it for the rest of the
     * fragment's life and later calls do nothing.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // contextReady is read together with the wrapper's creation, so both are set once and
            // never change after that.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone bound to a new ContextWrapper built for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
