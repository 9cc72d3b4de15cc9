package callback;

import android.view.View;

import listener.ActionListener;

/**
 * The data-binding click callback, written in the pattern of the generated callback class: a click on the view it is
 * set on reaches the binding's onItemClick with this callback's sourceId.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ActionListener listener;

    public BindingClickListener(int sourceId, int kind, ActionListener listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(sourceId);
    }
}
