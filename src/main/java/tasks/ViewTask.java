package tasks;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Work posted to a view's queue; kind selects it. Kind 5 lays out an EpoxyRecyclerView again once
 * the current bind has finished (the supported countries lists of BundleDetailBinding and
 * PlanDetailsBinding): the bind already set the typed controller's data, which builds its models,
 * and a typed controller refuses requestModelBuild.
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
                ((EpoxyRecyclerView) this.view).requestLayout();
                break;
            default:
                break;
        }
    }
}
