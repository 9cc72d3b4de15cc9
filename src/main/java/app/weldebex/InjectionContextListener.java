package app.weldebex;

import android.content.Context;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.QrLoadingActivity;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity;
import com.miveza.esimcarrierapp.utils.AnalyticsUtils;

import app.di.ViewModelComponent;

import callbacks.ContextReadyListener;

/**
 * Runs activity injection once the context is available. Mode 0 expects a QrLoadingActivityBase,
 * any other mode a TopUpActivityBase, and a wrong type fails the cast.
 */
public final class InjectionContextListener implements ContextReadyListener {
    public final int mode;
    public final BaseActivity activity;

    public InjectionContextListener(BaseActivity baseActivity, int i2) {
        this.mode = i2;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextReady(Context context) {
        switch (this.mode) {
            case 0:
                QrLoadingActivityBase qrLoadingActivityBase = (QrLoadingActivityBase) this.activity;
                // The injected flag limits injection to once, even if the listener fires again.
                if (!qrLoadingActivityBase.injected) {
                    qrLoadingActivityBase.injected = true;
                    QrLoadingActivityInjector injector = (QrLoadingActivityInjector) qrLoadingActivityBase.generatedComponent();
                    QrLoadingActivity qrLoadingActivity = (QrLoadingActivity) qrLoadingActivityBase;
                    injector.getClass();
                }
                break;
            default:
                TopUpActivityBase topUpActivityBase = (TopUpActivityBase) this.activity;
                if (!topUpActivityBase.injected) {
                    topUpActivityBase.injected = true;
                    TopUpActivityInjector injector = (TopUpActivityInjector) topUpActivityBase.generatedComponent();
                    ((TopUpActivity) topUpActivityBase).analyticsUtils =
                            (AnalyticsUtils) ((ViewModelComponent) injector).appModule.prefsManager.get();
                }
                break;
        }
    }
}
