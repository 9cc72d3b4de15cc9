// Stand-in for Play Core's install-state listener (see appupdate.AppUpdateManager, which reports no states).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
