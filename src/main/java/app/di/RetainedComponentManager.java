/*
 * Hilt retained component that holds the app-level component, hands out a retained lifecycle and
 * builds activity components over itself. getActivityRetainedLifecycle reads objectProvider, and
 * activityComponentBuilder makes components that receive both appModule and this instance.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class RetainedComponentManager implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    public final SingletonComponent appModule;
    public final RetainedComponentManager selfComponent = this;
    public Provider objectProvider;

    public RetainedComponentManager(SingletonComponent appModule) {
        this.appModule = appModule;
        // The ObjectFactory is wrapped through DoubleCheck.provider rather than used directly.
        // objectProvider is public and non-final, so it can be replaced after construction.
        this.objectProvider = DoubleCheck.provider(new ObjectFactory());
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast assumes objectProvider yields an ActivityRetainedLifecycle. With the
        // DoubleCheck-wrapped ObjectFactory set in the constructor, the first call builds one
        // RetainedLifecycleImpl and every later call returns that same object.
        return (dagger.hilt.android.ActivityRetainedLifecycle) objectProvider.get();
    }

    /**
     * Builds the component of one activity over this retained component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity argument is ignored, so build does not depend on which activity was
                // passed.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build makes a new ViewModelComponent, so components from separate builds
                // are not shared.
                return new ViewModelComponent(appModule, selfComponent);
            }
        };
    }
}
