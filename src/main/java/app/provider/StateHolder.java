/*
 * Holds a saved-state handle and restorer, both settable later, beside a fixed media source.
 */
package app.provider;

import state.StateRestorer;

import androidx.lifecycle.SavedStateHandle;

public final class StateHolder implements StateOwner {
    public SavedStateHandle savedState;
    public StateRestorer restorer;
    public final android.support.v4.media.MediaSource mediaSource;

    public StateHolder(android.support.v4.media.MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }
}
