/*
 * Carries an integer code and up to two payload objects for interface-level signals, passing them
 * straight to BaseEvent, with UI_EVENT_1, UI_EVENT_2 and UI_EVENT_1000 as the shared code values.
 */
package com.syrelio.driver.event;

public class UIEvent extends BaseEvent {
    public static final int UI_EVENT_1 = 1;
    public static final int UI_EVENT_2 = 2;
    public static final int UI_EVENT_1000 = 1000;

    public UIEvent(int eventCode) {
        super(eventCode);
    }

    public UIEvent(int eventCode, Object data) {
        super(eventCode, data);
    }

    public UIEvent(int eventCode, Object data1, Object data2) {
        super(eventCode, data1, data2);
    }
}
