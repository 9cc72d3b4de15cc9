// Stand-in for Play Core's AppUpdateManager, which asks the Play Store whether a newer version is
// published: here the "published" version code is a setting (system property
// "play.appupdate.availableVersionCode"); above the installed versionCode, an update is available and both
// flows are allowed. Starting a flow starts the update screen's intent for a result, as the real manager does
// through the Play Store; no download happens, so no install state is ever reported.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public static final String ACTION_UPDATE = "com.google.android.play.core.appupdate.ACTION_UPDATE";
    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return Tasks.forException(e);
        }
        long available = Long.getLong("play.appupdate.availableVersionCode", 0L);
        return Tasks.forResult(new AppUpdateInfo(available > installed ? 2 : 1, available));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) return false;
        activity.startActivityForResult(new Intent(ACTION_UPDATE).putExtra("updateType", updateType), requestCode);
        return true;
    }

    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }
}
