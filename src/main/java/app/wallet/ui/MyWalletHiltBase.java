/*
 * Fragment base that connects a MyWalletFragment to Hilt. It lazily creates a per-fragment
 * component manager, wraps the host context and the layout inflater with fragment-bound wrappers,
 * and hands view-model creation to a Hilt factory. Each onAttach overload prepares the wrapper
 * context and then runs an injection block guarded by the injected flag.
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
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MyWalletHiltBase<T extends ViewBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  /**
   * Volatile so that generatedComponent's double-checked locking publishes a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // Created once; every later call, including those from getContext, returns early and keeps the
    // same wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Guarded so that it runs once per instance even if both attach overloads fire. The casts
    // throw ClassCastException unless the component is a MyWalletFragmentComponent and this is a
    // MyWalletFragment.
    if (!injected) {
      injected = true;
      MyWalletFragmentComponent component = (MyWalletFragmentComponent) generatedComponent();
      MyWalletFragment fragment = (MyWalletFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Yields null only when no host context exists and the FragmentGetContextFix flag reports the
    // fix as not disabled; otherwise it yields the wrapper.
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
    // Compares the wrapper from any earlier attach with the new activity before
    // initComponentContext runs; a different activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      MyWalletFragmentComponent component = (MyWalletFragmentComponent) generatedComponent();
      MyWalletFragment fragment = (MyWalletFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Layouts inflated for this fragment receive a wrapper context bound to the fragment instead
    // of the raw host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking after the first creation; the inner one ensures only a single
    // manager is built under contention.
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
