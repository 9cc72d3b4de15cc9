/*
 * Fragment base that attaches a StoryItemFragment to Hilt and fills its helper field. It lazily
 * builds a component manager, wraps the host context and the inflater with fragment-bound
 * wrappers, and uses a Hilt view-model factory. Both attach paths set up the wrapper context and
 * then call injectFragment, which takes helper from the singleton component.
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
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.StoryItemFragment;
import com.miveza.esimcarrierapp.utils.DynamicLinkManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.SingletonComponentWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class StoryItemHiltBase<T extends ViewBinding, V extends BaseFragmentViewModel>
    extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  /**
   * Volatile so the double-checked locking in generatedComponent never exposes a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // The wrapper is built only on the first call; later calls keep the stored instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Must follow initComponentContext, so the wrapper context exists before injection asks for
    // the generated component.
    injectFragment();
  }

  @Override
  public final Context getContext() {
    // Returns null only if there is no host context and the FragmentGetContextFix flag reports the
    // fix as not disabled; otherwise it returns the wrapper.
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
    // Reads the wrapper left by a previous attach before initComponentContext runs; attaching to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated here get a context wrapper bound to this fragment instead of the host's plain
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is used only until the manager exists; the repeated null check inside prevents a
    // second manager.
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

  /**
   * Sets helper from the singleton component's prefsHelper provider. The injected flag
   * limits this to once per fragment instance.
   */
  public final void injectFragment() {
    if (!injected) {
      injected = true;
      // Both casts throw ClassCastException unless the component is a StoryItemComponent and this
      // is a StoryItemFragment.
      StoryItemComponent component = ((StoryItemComponent) generatedComponent());
      StoryItemFragment fragment = (StoryItemFragment) this;
      // The value from the provider must be a DynamicLinkManager, or this cast throws. Because
      // this runs from onAttach, helper is set before the fragment's later lifecycle callbacks.
      fragment.helper = (DynamicLinkManager) ((SingletonComponentWrapper) component).singletonComponent.prefsHelper.get();
    }
  }
}
