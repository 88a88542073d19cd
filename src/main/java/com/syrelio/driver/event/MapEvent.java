/*
 * Wraps an integer event code and zero to four payload objects for map-related signals. Each
 * constructor passes its arguments unchanged to the BaseEvent constructor that takes the same
 * number of arguments. The class keeps no state beyond what BaseEvent holds. The public constants
 * give senders and receivers shared code values to compare against.
 */
package com.syrelio.driver.event;

public class MapEvent extends BaseEvent {
    /**
     * Event-code constants. Each value equals the number in its name, and no value here repeats
     * one used by the MAP_CODE_ group below, so a code from one group never equals a code from the
     * other.
     */
    public static final int MAP_EVENT_1002 = 1002;
    public static final int MAP_EVENT_1003 = 1003;
    public static final int MAP_EVENT_2001 = 2001;
    public static final int MAP_EVENT_2002 = 2002;
    public static final int MAP_EVENT_2003 = 2003;
    public static final int MAP_EVENT_2004 = 2004;
    public static final int MAP_EVENT_2005 = 2005;
    public static final int MAP_EVENT_2006 = 2006;
    public static final int MAP_EVENT_3001 = 3001;
    public static final int MAP_EVENT_3002 = 3002;
    public static final int MAP_EVENT_3003 = 3003;
    public static final int MAP_EVENT_3004 = 3004;
    public static final int MAP_EVENT_3010 = 3010;
    public static final int MAP_EVENT_3011 = 3011;
    public static final int MAP_EVENT_3050 = 3050;
    public static final int MAP_EVENT_3051 = 3051;
    public static final int MAP_EVENT_100 = 100;

    /**
     * Second group of code constants, kept apart from the MAP_EVENT_ values. Nothing in this class
     * ties a MAP_CODE_ value to a particular MAP_EVENT_ code.
     */
    public static final int MAP_CODE_1 = 1;
    public static final int MAP_CODE_2 = 2;
    public static final int MAP_CODE_3 = 3;
    public static final int MAP_CODE_5 = 5;
    public static final int MAP_CODE_6 = 6;
    public static final int MAP_CODE_7 = 7;
    public static final int MAP_CODE_8 = 8;
    public static final int MAP_CODE_9 = 9;
    public static final int MAP_CODE_10 = 10;
    public static final int MAP_CODE_101 = 101;
    public static final int MAP_CODE_103 = 103;
    public static final int MAP_CODE_105 = 105;
    public static final int MAP_CODE_106 = 106;
    public static final int MAP_CODE_108 = 108;
    public static final int MAP_CODE_109 = 109;
    public static final int MAP_CODE_201 = 201;
    public static final int MAP_CODE_202 = 202;
    public static final int MAP_CODE_205 = 205;
    public static final int MAP_CODE_206 = 206;
    public static final int MAP_CODE_1000 = 1000;
    public static final int MAP_CODE_1001 = 1001;

    public MapEvent(int eventCode) {
        super(eventCode);
    }

    public MapEvent(int eventCode, Object data) {
        super(eventCode, data);
    }

    public MapEvent(int eventCode, Object data1, Object data2) {
        super(eventCode, data1, data2);
    }

    public MapEvent(int eventCode, Object data1, Object data2, Object data3) {
        super(eventCode, data1, data2, data3);
    }

    public MapEvent(int eventCode, Object data1, Object data2, Object data3, Object data4) {
        super(eventCode, data1, data2, data3, data4);
    }
}
