package app.di;

import app.hilt.FragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object serves as the fragment component, the injector of the fragments built over it, and
 * as the view-model factory entry point. Callers reach dependencies through the two public final fields. Both are set once in the
 * constructor and are not checked for null.
 */
public final class SingletonComponentWrapper implements FragmentInjector, app.ui.nav.GeneratedInjector, app.ui.injection.AppComponent,
        app.weldebex.WeldeBexFragmentInjector, app.weldebex.WeldeBexPagerItemInjector,
        app.wallet.ui.MyWalletFragmentComponent, app.wallet.ui.CashBackComponent, app.wallet.ui.ReferAndEarnComponent,
        app.wallet.ui.StoryItemComponent, app.wallet.ui.AffiliationEvent,
        app.ui.injection.PagerItemComponent, app.ui.injection.CameraGuideComponent, app.wallet.ui.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public final ViewModelComponent activityComponent;

    public SingletonComponentWrapper(SingletonComponent singletonComponent, ViewModelComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
