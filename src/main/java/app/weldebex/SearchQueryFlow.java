/*
 * Cold flow wrapper that applies a fixed query to a state flow's values. It hands back the source
 * collection's result in the usual suspend form, and nothing runs until collect is called.
 */
package app.weldebex;

import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

/**
 * Routes each source value through a WeldeBexFlowCollector in mode 2, with the fixed query,
 * before it reaches the downstream collector.
 */
public final class SearchQueryFlow implements Flow {
    public final Flow source;
    public final String query;

    /**
     * The query is fixed here, so every collection of this flow filters with the same text.
     */
    public SearchQueryFlow(MutableStateFlow source, String str) {
        this.source = source;
        this.query = str;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object objCollect = this.source.collect(new WeldeBexFlowCollector(2, collector, this.query), continuation);
        // Handing back the suspension marker lets the caller suspend; any other result means
        // collection finished, and Unit is returned.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
