/*
 * Gives each thread its own QueueState, created on first get.
 */
package app.queue;

public final class QueueStateLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new QueueState();
    }
}
