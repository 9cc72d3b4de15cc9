package app.di;

import providers.ValueProvider;
import viewmodel.ViewModelFactory;

/**
 * Returns a new ViewModelFactory on every get call; any reuse depends on the wrapper placed around
 * it.
 */
public final class ObjectFactory implements ValueProvider {
  @Override
  public Object get() {
    return new ViewModelFactory();
  }
}
