/*
 * Adds Hilt dependency-injection wiring to the view-binding base fragment. A component manager is
 * created lazily and shared across calls. The fragment's context and layout inflater are wrapped
 * so that lookups reach the fragment's component. Both onAttach overloads run the injection block
 * at most once per instance, guarded by the injected flag. initializeContextWrapper must run
 * before getContext can return a wrapper, and onAttach calls it for that reason.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility.DeviceCompatibilityFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding, P extends BaseFragmentViewModel> extends BaseFragment<T, P> implements GeneratedComponentManager<Object>{

    public ContextWrapper contextWrapper;
    public boolean keepDetachedContext;
    /**
     * Read without the lock on the fast path; volatile makes a manager published inside the
     * synchronized block visible to other threads fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first does the injection block and the
     * other skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        initializeContextWrapper();
        // The flag is set before generatedComponent is called, so a second attach never repeats
        // the injection block.
        if(!this.injected){
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Verifies the concrete fragment type before injecting
            DeviceCompatibilityFragment deviceCompatibilityFragment = (DeviceCompatibilityFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment re-attached to a new activity would keep a wrapper bound to the old one. The
        // check throws unless no wrapper exists yet or the wrapper's activity is the one now
        // attaching.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if(!this.injected){
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Verifies the concrete fragment type before injecting
            DeviceCompatibilityFragment deviceCompatibilityFragment = (DeviceCompatibilityFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked creation: the outer test avoids locking once the manager is built, and
        // the inner test stops two threads that both saw null from each creating a manager.
        if(this.componentManager == null){
            synchronized(this.componentManagerLock){
                if(this.componentManager == null){
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null; unless the get-context fix is disabled for this
        // context, null is returned instead of the stale wrapper.
        if(super.getContext() == null && !this.keepDetachedContext){
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Wraps the default factory so view models obtained through this fragment can be built by
        // the injection library's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper(){
        // The body runs only once, so later calls keep the first wrapper and the flag value read
        // from the context at that time.
        if(this.contextWrapper == null){
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.keepDetachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle){
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapped context lets views inflated for this fragment reach
        // the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
