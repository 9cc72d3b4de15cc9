package messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.miveza.esimcarrierapp.services.NotificationsService;

import app.di.SingletonComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import repository.PrefsStore;

/**
 * Hilt's base for NotificationsService, written by hand in the pattern of EsimApplicationBase:
 * the injected flag makes injection run only once, and prefsStore is set from the singleton graph
 * before super.onCreate(). The cast requires the concrete service to be NotificationsService.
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
