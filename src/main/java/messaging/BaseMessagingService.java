package messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.miveza.esimcarrierapp.services.NotificationsService;

import app.di.SingletonComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import repository.PrefsStore;

/**
 * Hilt base of NotificationsService, written in the pattern of EsimApplicationBase: the service's
 * prefsStore is taken from the application's singleton component once, before super.onCreate().
 */
public abstract class BaseMessagingService extends FirebaseMessagingService {
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            SingletonComponent component = (SingletonComponent) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            ((NotificationsService) this).prefsStore = (PrefsStore) component.prefsStore.get();
        }
        super.onCreate();
    }
}
