/*
 * Per-thread queue bookkeeping: busy and flushing flags, a payload, pending items.
 */
package app.queue;

import java.util.ArrayList;

public final class QueueState {
    public boolean busy;
    public boolean flushing;
    public Object payload;
    public final ArrayList items = new ArrayList();
}
