/*
 * Holds the singleton component for view-model injection and adds no behaviour beyond keeping that
 * reference.
 */
package app.di;

import components.ComponentMarker;
import viewmodels.ViewModelInjector;

public final class ViewModelComponentWrapper implements ViewModelInjector, ComponentMarker {
    public final SingletonComponent singletonComponent;

    public ViewModelComponentWrapper(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
