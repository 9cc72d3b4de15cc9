/*
 * RecyclerView holder whose item view is the ProgressBar at the root of a ProgressBinding; it
 * keeps that binding and the StoryViewAdapter it was built with.
 */
package settings;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.miveza.esimcarrierapp.utils.StoryViewAdapter;

import layouts.ProgressBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBinding binding;
    public final StoryViewAdapter owner;

    public ProgressViewHolder(StoryViewAdapter storyProgressAdapter, ProgressBinding progressBinding) {
        super((ProgressBar) progressBinding.root);
        this.owner = storyProgressAdapter;
        this.binding = progressBinding;
    }
}
