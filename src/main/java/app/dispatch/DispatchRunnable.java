/*
 * Wraps a target and an event in a Runnable, so that running it on any thread or executor hands
 * the stored event to the target's handle method.
 */
package app.dispatch;

import events.DispatchEvent;

import handlers.DispatchTarget;

public final class DispatchRunnable implements Runnable{

    public final int variant;
    public final DispatchTarget target;
    public final DispatchEvent event;

    public DispatchRunnable(DispatchTarget target, DispatchEvent event, int variant){
        this.variant = variant;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run(){
        // Every variant value, 0 or any other, ends in the same target.handle(event) call.
        switch(this.variant){
        case 0:
            this.target.handle(this.event);
            return;
        default:
            this.target.handle(this.event);
        }
    }
}
