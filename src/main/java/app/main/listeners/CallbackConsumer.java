package app.main.listeners;

import app.function.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a Function1 to an OnSuccessListener. Any kind, including values with no case, invokes the
 * same callback with the result.
 */
public final class CallbackConsumer implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public CallbackConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    // Every kind forwards the result to the wrapped callback.
    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                function.invoke(result);
                return;
            case 1:
                function.invoke(result);
                return;
            default:
                function.invoke(result);
                return;
        }
    }
}
