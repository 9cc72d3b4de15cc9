/*
 * Fragment base that hooks an AndroidUserGuideSelectionFragment into Hilt. It lazily creates a
 * component manager, wraps the host context and the layout inflater with fragment-scoped wrappers,
 * and routes view-model creation through Hilt. On attach it prepares the wrapper context and then
 * performs an injection step guarded to run once by the injected flag.
 */
package app.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.AndroidUserGuideSelectionFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class UserGuideSelectionHiltBase<T extends ViewBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  /**
   * Volatile so that readers outside the lock in generatedComponent see a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // Only the first call builds the wrapper; getContext and both attach overloads reuse it
    // afterwards.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The flag blocks a second run when both overloads fire. The casts need a FragmentComponent
    // and an AndroidUserGuideSelectionFragment, else they throw ClassCastException.
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      AndroidUserGuideSelectionFragment fragment = (AndroidUserGuideSelectionFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when no host context exists and the FragmentGetContextFix flag reports
    // the fix as not disabled; every other case returns the wrapper.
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
    // Runs ahead of initComponentContext so that it compares the previous wrapper's activity with
    // the new one; a mismatch throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      AndroidUserGuideSelectionFragment fragment = (AndroidUserGuideSelectionFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a context wrapper tied to this fragment, which is what inflated
    // views receive.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is skipped once the manager is set, and the inner check
    // keeps creation to a single instance.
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
