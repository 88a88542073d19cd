// Stands in for AndroidEventBus (org.simple.eventbus): where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, through a Handler. */
    MAIN,
    /** On the posting thread, during post. */
    POST
}
