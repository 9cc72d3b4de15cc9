/*
 * Fragment base that binds a ReferAndEarnFragment to Hilt. It lazily creates a component manager,
 * wraps the host context and the inflater with fragment-scoped wrappers, and routes the default
 * view-model factory through Hilt. Attach creates the wrapper context first and then performs a
 * one-time injection step controlled by the injected flag.
 */
package app.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.ReferAndEarnFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReferAndEarnHiltBase<T extends ViewBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  /**
   * The volatile field lets generatedComponent skip the lock safely once a fully built manager has
   * been assigned.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // The wrapper is made on the first call only; afterwards getContext and attach reuse the
    // stored one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The injected flag stops a second run when both attach overloads fire. The casts require a
    // ReferAndEarnComponent and a ReferAndEarnFragment, else they throw ClassCastException.
    if (!injected) {
      injected = true;
      ReferAndEarnComponent component = (ReferAndEarnComponent) generatedComponent();
      ReferAndEarnFragment fragment = (ReferAndEarnFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Null comes back only when there is no host context and the FragmentGetContextFix flag
    // reports the fix as not disabled; any other case returns the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Runs before initComponentContext so that it still sees the wrapper from a previous attach; a
    // different activity raises IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ReferAndEarnComponent component = (ReferAndEarnComponent) generatedComponent();
      ReferAndEarnFragment fragment = (ReferAndEarnFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater so that inflated views get a context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check prevents duplicate managers.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
