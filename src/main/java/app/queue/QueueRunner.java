/*
 * Drains an ItemQueue on one thread, handing each item to the EventBus until the queue is empty or
 * the thread is interrupted.
 */
package app.queue;

import java.util.logging.Level;

public final class QueueRunner implements Runnable {
    public volatile boolean running;
    public final EventBus dispatcher;
    public final ItemQueue queue;

    public QueueRunner(EventBus eventBus) {
        this.dispatcher = eventBus;
        this.queue = new ItemQueue();
    }

    @Override
    public final void run() {
        try {
            while (true) {
                QueuedItem item = this.queue.awaitNext();
                if (item == null) {
                    // The empty re-check and the clearing of running happen under this object's
                    // lock, so code synchronizing on the runner sees both as one step.
                    synchronized (this) {
                        item = this.queue.poll();
                        if (item == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.dispatcher.deliver(item);
            }
        } catch (InterruptedException e) {
            this.dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Clearing running here as well covers the interrupt path, which is logged rather than
            // rethrown.
            this.running = false;
        }
    }
}
