/*
 * Provider that builds a new CustomerSheetViewModel on each get call. It holds eighteen providers:
 * six come from constructor arguments, two come from shared static instances and the rest are
 * null. get reads them in a fixed order, casts each result to the type the view model expects and
 * passes the values to the view model constructor.
 */
package nj;

import android.app.Application;
import android.content.res.Resources;

import com.google.android.gms.internal.measurement.m0_2;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class c0_2 implements rn.a {
    public final rn.a a;
    public final rn.a b;
    public final rn.a c;
    public final rn.a d;
    public final rn.a e;
    public final rn.a f;
    public final rn.a g;
    public final rn.a h;
    public final rn.a i;
    public final rn.a j;
    public final rn.a k;
    public final rn.a l;
    public final rn.a m;
    public final rn.a n;
    public final rn.a o;
    public final rn.a p;
    public final rn.a q;
    public final rn.a r;

    public c0_2(mn.d_2 applicationProvider, com.stripe.android.customersheet.injection.a listProvider,
            com.stripe.android.customersheet.injection.a deferredProvider,
            com.stripe.android.customersheet.injection.a resourcesProvider,
            com.stripe.android.customersheet.injection.a loaderProvider, rn.a dataProvider) {
        this.a = applicationProvider;
        this.b = listProvider;
        // The payment selection comes from a shared static provider rather than from a constructor
        // argument.
        this.c = m0_2.e;
        this.d = deferredProvider;
        this.e = resourcesProvider;
        // Providers that are not passed in stay null
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = null;
        this.j = null;
        this.k = null;
        this.l = null;
        // The coroutine context likewise comes from a shared static provider.
        this.m = com.bumptech.glide.d_2.c;
        this.n = loaderProvider;
        this.o = null;
        this.p = dataProvider;
        this.q = null;
        this.r = null;
    }

    @Override // rn.a
    public final Object get() {
        Application application = (Application) this.a.get();
        List list = (List) this.b.get();
        PaymentSelection selection = (PaymentSelection) this.c.get();
        Resources resources = (Resources) this.e.get();
        a1.c_2.x(this.f.get());
        ej.c_2 errorReporter = (ej.c_2) this.g.get();
        fk.j_2 repository = (fk.j_2) this.h.get();
        a1.c_2.x(this.i.get());
        qm.e_2 handler = (qm.e_2) this.j.get();
        bo.a firstLoader = (bo.a) this.k.get();
        oj.j_2 paymentConfig = (oj.j_2) this.l.get();
        CoroutineContext coroutineContext = (CoroutineContext) this.m.get();
        bo.a secondLoader = (bo.a) this.n.get();
        pk.d_2 config = (pk.d_2) this.p.get();
        qk.h_2 state = (qk.h_2) this.q.get();
        g_2 extras = (g_2) this.r.get();
        // Providers d and o are passed as provider objects rather than as their resolved values,
        // and two constructor positions receive a literal null.
        return new CustomerSheetViewModel(application, list, selection, this.d, resources, null, errorReporter,
                repository, null, handler, firstLoader, paymentConfig, coroutineContext, secondLoader, this.o, config,
                state, extras);
    }
}
