package app.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bindings.RootBinding;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.ui.core.BaseFragment;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.CashBackFragment;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.PreconditionChecks;

import viewmodels.ViewModelFactoryProvider;

/**
 * Base for the cashback fragment. It supplies a wrapped context and a lazily built component.
 */
public abstract class CashBackHiltBase<T extends RootBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * The wrapper is made at most once, over the host context present at the first call.
   * contextInjected is taken from that same context.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextInjected = ArgChecks.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The first attach does the component lookup. The flag stops a second overload from repeating
    // it.
    if (!injected) {
      injected = true;
      CashBackComponent component = (CashBackComponent) generatedComponent();
      CashBackFragment fragment = (CashBackFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when detached and the flag is off. Any other call gets the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // If a wrapper already exists, its activity must be the one now attaching, or this check
    // throws.
    PreconditionChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
    // The cloned inflater carries a context wrapped with this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field allows a lock-free fast path. The inner check under componentLock stops
    // two threads from each creating a manager.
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
    return ViewModelFactoryProvider.forFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
