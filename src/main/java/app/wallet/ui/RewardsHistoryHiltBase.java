/*
 * Fragment base that links a RewardsHistoryFragment to Hilt. It lazily builds a component manager,
 * swaps the host context and the layout inflater for fragment-bound wrappers, and supplies a
 * Hilt-backed view-model factory. Each attach path first sets up the wrapper context and then runs
 * an injection block at most once, as tracked by the injected flag.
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
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.RewardsHistoryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RewardsHistoryHiltBase<T extends ViewBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  /**
   * Marked volatile so a manager assigned inside the lock is fully visible to threads that read it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // A wrapper that already exists is kept, so repeated calls are cheap and always return the
    // same context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Runs only once per instance even when both onAttach overloads are called. The generated
    // component must be an AffiliationEvent and this a RewardsHistoryFragment, or the casts throw
    // ClassCastException.
    if (!injected) {
      injected = true;
      AffiliationEvent component = (AffiliationEvent) generatedComponent();
      RewardsHistoryFragment fragment = (RewardsHistoryFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // The only null case is a missing host context while the FragmentGetContextFix flag reports
    // the fix as not disabled; otherwise the wrapper is returned.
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
    // The earlier wrapper is checked before initComponentContext could build one, so reattaching
    // to another activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      AffiliationEvent component = (AffiliationEvent) generatedComponent();
      RewardsHistoryFragment fragment = (RewardsHistoryFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflation uses a clone of the inflater whose context wrapper is tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so at most one manager is created even
    // under concurrent first calls.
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
