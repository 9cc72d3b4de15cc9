// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): a built sharing link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
