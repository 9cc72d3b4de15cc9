// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): the deep link a link carries and
// the link's utm_* parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;
    private final Bundle utmParameters;

    public PendingDynamicLinkData(Uri link, Bundle utmParameters) {
        this.link = link;
        this.utmParameters = utmParameters;
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getUtmParameters() {
        return utmParameters;
    }
}
