// Stand-in for Play Core's AppUpdateInfo (see AppUpdateManager): availability 2 = update available, 1 = none.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final long availableVersionCode;

    AppUpdateInfo(int updateAvailability, long availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return (int) availableVersionCode;
    }

    /** Both the flexible (0) and the immediate (1) flow are allowed for an available update. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability == 2 && (updateType == 0 || updateType == 1);
    }
}
