/*
 * RecyclerView holder that keeps one platform item binding and uses its ImageView root as the
 * holder's itemView.
 */
package app.ui.injection;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import guidebinding.ItemUserGuidePlatformBinding;

public final class PlatformViewHolder extends RecyclerView.ViewHolder {
    public final ItemUserGuidePlatformBinding binding;

    public PlatformViewHolder(ItemUserGuidePlatformBinding binding) {
        super((ImageView) binding.rootView);
        this.binding = binding;
    }
}
