/*
 * RecyclerView adapter that shows one image per UserGuideStep. Each row inflates
 * item_user_guide_platform, whose root must be an ImageView, and Glide loads the step's resourceId
 * into it. getItemCount and onBindViewHolder both read the same list field.
 */
package app.ui.injection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miveza.esimcarrierapp.R;

import java.util.List;

import guidebinding.ItemUserGuidePlatformBinding;
import app.wallet.model.UserGuideStep;

public final class PlatformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlatformAdapter(List<UserGuideStep> data) {
        super();
        this.data = data;
    }

    /**
     * The list reference is stored as given, so later changes to it show only after the adapter is
     * notified.
     */
    public final List<UserGuideStep> data;



    public final int getItemCount() {
        return data.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlatformViewHolder vh = (PlatformViewHolder) holder;
        UserGuideStep item = (UserGuideStep) data.get(position);

        // Glide is bound to the image view's own context; into() on the same view replaces any
        // load still pending from a recycled row.
        Context context = ((ImageView) vh.binding.platformImage).getContext();
        Glide.with(context).asDrawable().load(item.resourceId).into((ImageView) vh.binding.platformImage);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_guide_platform, parent, false);
        // If the layout root is not an ImageView, this cast throws ClassCastException.
        ImageView imageView = (ImageView)view;
        if (imageView == null) {
            throw new NullPointerException("rootView");
        }

        ItemUserGuidePlatformBinding binding = new ItemUserGuidePlatformBinding(imageView, imageView, 2);
        return new PlatformViewHolder(binding);

    }
}
