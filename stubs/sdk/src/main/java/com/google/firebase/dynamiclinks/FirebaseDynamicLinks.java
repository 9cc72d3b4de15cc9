// Stand-in for Firebase Dynamic Links, a Google service that has been shut down: long links are read
// locally (their "link" query parameter is the deep link, their utm_* parameters the campaign) and
// short links are built in long form.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
        String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
        Bundle utm = new Bundle();
        if (link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                if (name.startsWith("utm_")) utm.putString(name, link.getQueryParameter(name));
            }
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : link, utm));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
