/*
 * Provider whose get builds a new RetainedLifecycleImpl on every call, keeping nothing.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ObjectFactory implements Provider {
  @Override
  public Object get() {
    return new RetainedLifecycleImpl();
  }
}
