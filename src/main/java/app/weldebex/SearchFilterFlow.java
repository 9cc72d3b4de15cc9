/*
 * Cold flow wrapper around a state flow. On each collect it routes source values through a new
 * BundleFilterCollector, built with the query, the view model and a filter mode, before they reach
 * the downstream collector. Nothing runs until collect is called.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class SearchFilterFlow implements Flow {
    /**
     * Modes 0 and 1 are passed through as they are; every other value is sent on as mode 2.
     */
    public final int mode;
    public final Flow source;
    public final String query;
    public final WeldeBexViewModel viewModel;

    public SearchFilterFlow(MutableStateFlow source, String query, WeldeBexViewModel viewModel, int mode) {
        this.mode = mode;
        // The constructor takes a MutableStateFlow, but the field holds it only as a plain Flow,
        // and it is only ever collected.
        this.source = source;
        this.query = query;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object object = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Object objCollect = this.source.collect(
                        new BundleFilterCollector(collector, this.query, this.viewModel, 0),
                        continuation
                );
                // collect either returns the coroutine suspension marker, which is handed back so
                // the caller suspends, or has finished, in which case Unit is returned.
                return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : object;
            }
            case 1: {
                Object objCollect2 = this.source.collect(
                        new BundleFilterCollector(collector, this.query, this.viewModel, 1),
                        continuation
                );
                return objCollect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect2 : object;
            }
            default: {
                Object objCollect3 = this.source.collect(
                        new BundleFilterCollector(collector, this.query, this.viewModel, 2),
                        continuation
                );
                return objCollect3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect3 : object;
            }
        }
    }
}
