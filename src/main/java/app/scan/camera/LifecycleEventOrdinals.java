/*
 * Lookup table that maps each Lifecycle.Event ordinal to a case number from 1 to 7, for use by
 * switch statements over lifecycle events. Any slot that is not assigned below keeps the default
 * value 0.
 */
package app.scan.camera;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventOrdinals {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized from values() when the class loads, so indexing it with any ordinal
        // of the loaded enum stays in range.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each entry has its own try block, so a missing enum constant (NoSuchFieldError) skips
        // only that entry; for example, ON_PAUSE still maps to 2 even if another constant is
        // absent.
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
