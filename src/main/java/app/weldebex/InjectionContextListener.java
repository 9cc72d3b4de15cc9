/*
 * Runs one-time dependency injection for several activity types once their context becomes
 * available, choosing the branch by a mode fixed at construction. Each activity base registers one
 * of these listeners from its own constructor. Each branch sets the activity's injected flag
 * before asking for its generated component, so later context callbacks do no more work.
 */
package app.weldebex;

import android.content.Context;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.QrLoadingActivity;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.TopUpActivity;
import com.miveza.esimcarrierapp.utils.AnalyticsUtils;

import app.di.ViewModelComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.hilt.HiltBaseActivity;
import app.ui.injection.HiltActivityA;
import app.ui.injection.HiltActivityB;
import app.ui.injection.HiltActivityC;
import app.ui.injection.HiltActivityD;
import pipeline.HiltComponentActivity;

/**
 * Runs activity injection once the context is available. Mode 0 expects a QrLoadingActivityBase,
 * modes 3 to 7 and 9 the Hilt-style base that registered it, any other mode a TopUpActivityBase,
 * and a wrong type fails the cast.
 */
public final class InjectionContextListener implements OnContextAvailableListener {
    /**
     * QrLoadingActivityBase passes 0 and TopUpActivityBase passes 1. Mode 1 has no case of its
     * own, so it falls to the default branch.
     */
    public final int mode;
    public final BaseActivity activity;

    public InjectionContextListener(BaseActivity baseActivity, int i2) {
        this.mode = i2;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0:
                QrLoadingActivityBase qrLoadingActivityBase = (QrLoadingActivityBase) this.activity;
                // The flag is set before the component is fetched, so a second context callback on
                // the same activity skips this block.
                if (!qrLoadingActivityBase.injected) {
                    qrLoadingActivityBase.injected = true;
                    // The activity builds its component manager lazily, so this call creates the
                    // manager on its first use.
                    QrLoadingActivityInjector injector = (QrLoadingActivityInjector) qrLoadingActivityBase.generatedComponent();
                    QrLoadingActivity qrLoadingActivity = (QrLoadingActivity) qrLoadingActivityBase;
                    injector.getClass();
                }
                break;
            case 3:
                // Each of these branches runs the same guard on its own activity type. Casting an
                // activity of another type throws ClassCastException before the flag is touched.
                HiltActivityA hiltActivityA = (HiltActivityA) this.activity;
                if (!hiltActivityA.injected) {
                    hiltActivityA.injected = true;
                    hiltActivityA.generatedComponent();
                }
                break;
            case 4:
                HiltActivityB hiltActivityB = (HiltActivityB) this.activity;
                if (!hiltActivityB.injected) {
                    hiltActivityB.injected = true;
                    hiltActivityB.generatedComponent();
                }
                break;
            case 5:
                HiltActivityC hiltActivityC = (HiltActivityC) this.activity;
                if (!hiltActivityC.injected) {
                    hiltActivityC.injected = true;
                    hiltActivityC.generatedComponent();
                }
                break;
            case 6:
                HiltActivityD hiltActivityD = (HiltActivityD) this.activity;
                if (!hiltActivityD.injected) {
                    hiltActivityD.injected = true;
                    hiltActivityD.generatedComponent();
                }
                break;
            case 7:
                HiltBaseActivity hiltBaseActivity = (HiltBaseActivity) this.activity;
                if (!hiltBaseActivity.injected) {
                    hiltBaseActivity.injected = true;
                    hiltBaseActivity.generatedComponent();
                }
                break;
            case 9:
                HiltComponentActivity hiltComponentActivity = (HiltComponentActivity) this.activity;
                if (!hiltComponentActivity.injected) {
                    hiltComponentActivity.injected = true;
                    hiltComponentActivity.generatedComponent();
                }
                break;
            // Handles mode 1 from TopUpActivityBase, along with 2, 8 and any other mode not listed
            // above.
            default:
                TopUpActivityBase topUpActivityBase = (TopUpActivityBase) this.activity;
                if (!topUpActivityBase.injected) {
                    topUpActivityBase.injected = true;
                    // The component is cast to ViewModelComponent to reach appModule. The value
                    // from prefsManager.get() is cast to AnalyticsUtils and stored on the
                    // activity. A component of another type fails the cast.
                    TopUpActivityInjector injector = (TopUpActivityInjector) topUpActivityBase.generatedComponent();
                    ((TopUpActivity) topUpActivityBase).analyticsUtils =
                            (AnalyticsUtils) ((ViewModelComponent) injector).appModule.prefsManager.get();
                }
                break;
        }
    }
}
