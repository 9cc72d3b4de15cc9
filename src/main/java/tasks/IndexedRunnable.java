package tasks;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexPagerItem;

/**
 * Work posted to a view's queue; kind selects it. Kind 27 brings a data plans page's list back to
 * its top after the search query changed.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 27:
                ((WeldeBexPagerItem) this.target).getBinding().recyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }
}
