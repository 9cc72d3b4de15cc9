/*
 * Builds a ViewModelComponent for one view model from the singleton component and the retained
 * component manager. Each build call returns a new AppComponent over the same two objects.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.RetainedComponentManager;
import app.di.SingletonComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (AppComponent) of one view model over the singleton and
 * retained components.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
    public final SingletonComponent appModule;
    public final RetainedComponentManager retainedManager;
    public final int kind;

    public ComponentBuilder(SingletonComponent appModule, RetainedComponentManager retainedManager, int kind) {
        this.appModule = appModule;
        this.retainedManager = retainedManager;
        this.kind = kind;
    }

    /**
     * The handle is not kept; returning this lets Hilt chain the setter calls before build.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Neither the saved-state handle nor the lifecycle reaches the new component.
        return new AppComponent(appModule, retainedManager);
    }
}
