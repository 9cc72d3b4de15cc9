package tasks;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Work posted to a view's queue; kind selects it. Kind 5 scrolls an EpoxyRecyclerView back to its
 * first row once the controller is attached (the supported countries lists of BundleDetailBinding,
 * PlanDetailsBinding and PlanDetailsBottomSheet, whose comments call it "the scroll"); the
 * controller's setData has already built its models.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final int argument;
    public final Object view;

    public ViewTask(int kind, int argument, Object view) {
        this.kind = kind;
        this.argument = argument;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                ((EpoxyRecyclerView) this.view).scrollToPosition(0);
                break;
            default:
                break;
        }
    }
}
