/*
 * Gives LanguageFragment its Hilt fragment component and its injected state. Attaching wraps the
 * host context once and then injects once; injecting builds the component and gives the fragment a
 * new LanguageEpoxyController. getContext and onGetLayoutInflater hand out contexts wrapped for
 * this fragment, and the view-model factory goes through Hilt. The component manager is created
 * lazily under componentLock and then reused.
 */
package app.ui.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageEpoxyController;
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import app.di.SingletonComponentWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Only LanguageFragment may extend this (the Hilt base that its @AndroidEntryPoint stands for, written in the pattern of HiltProfileFragment), because injectFragment casts this to it.
 */
public abstract class HiltLanguageFragment<T extends ViewBinding, V extends BaseFragmentViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * True only when Hilt's getContext fix is disabled. In that case getContext keeps returning
     * the wrapper after the parent context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment, so
     * both overloads can run for one attach. This flag keeps injection to a single run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper existingComponentContext = componentContext;

        // A wrapper kept from an earlier attach must belong to this same activity. Attaching to a
        // different one throws IllegalArgumentException.
        Preconditions.checkArgument(
                existingComponentContext == null || FragmentComponentManager.findActivity(existingComponentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Return null if there is no parent context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default one, so the fragment's view models can be
        // built from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Calling generatedComponent builds the component on first use. The cast requires it
            // to be a SingletonComponentWrapper; otherwise a ClassCastException follows.
            SingletonComponentWrapper fragmentComponent = (SingletonComponentWrapper) generatedComponent();
            ((LanguageFragment) this).languageEpoxyController = new LanguageEpoxyController();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Views inflated by this fragment use a clone tied to a new ContextWrapper built for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
