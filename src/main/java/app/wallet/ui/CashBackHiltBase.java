/*
 * Fragment base that ties a CashBackFragment to Hilt. It lazily builds one component manager per
 * fragment, wraps the host context and the layout inflater with wrappers bound to this fragment,
 * and routes the default view-model factory through Hilt. Both onAttach overloads create the
 * wrapper context first and then run a one-time injection block.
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
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.CashBackFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CashBackHiltBase<T extends ViewBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  /**
   * Volatile, so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // The wrapper is built only once; later calls, including those from getContext, reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The injected flag limits this block to one run per instance, even when both onAttach
    // overloads run. The cast throws ClassCastException if this is not a CashBackFragment.
    if (!injected) {
      injected = true;
      CashBackComponent component = (CashBackComponent) generatedComponent();
      CashBackFragment fragment = (CashBackFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag read from FragmentGetContextFix
    // reports the fix as not disabled; in every other case it returns the wrapper.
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
    // This check reads the wrapper from an earlier attach before initComponentContext runs, so
    // attaching again to a different activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      CashBackComponent component = (CashBackComponent) generatedComponent();
      CashBackFragment fragment = (CashBackFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater get a context wrapper tied to this fragment rather than
    // the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips synchronization once the manager exists; the inner check stops two
    // threads from each creating one.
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
