/*
 * Listener that performs field injection for MainActivity once its context is available. It
 * fetches the activity component through generatedComponent and assigns prefsStore from that
 * component's app module.
 */
package app.main.listeners;

import android.content.Context;

import app.di.ViewModelComponent;

import dagger.hilt.android.components.ActivityComponent;

import com.miveza.esimcarrierapp.ui.pages.main.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import repository.PrefsStore;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public MainActivityInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Injects the activity's dependencies once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // Later context-available callbacks return here, so prefsStore is assigned only once.
        if (injectableActivity.injected) {
            return;
        }
        injectableActivity.injected = true;
        // The flag is set before the component is fetched. The component is cast to
        // ViewModelComponent to reach its appModule's prefsStore provider.
        ActivityComponent activityComponent = (ActivityComponent) injectableActivity.generatedComponent();
        ((MainActivity) injectableActivity).prefsStore = (PrefsStore) ((ViewModelComponent) activityComponent).appModule.prefsStore.get();
    }
}
