/*
 * Event carrying a socket event code plus up to three payload objects, all passed straight to
 * BaseEvent. The TYPE_ constants are the codes callers hand to the constructors; the class gives
 * them no meaning itself and does not check that a given type is one of them.
 */
package com.syrelio.driver.socket;

import com.syrelio.driver.event.BaseEvent;

/**
* @describe socket 事件
*/
public class SocketEvent extends BaseEvent {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_1000 = 1000;
    public static final int TYPE_1001 = 1001;
    public static final int TYPE_104 = 104;
    public static final int TYPE_105 = 105;
    public static final int TYPE_106 = 106;
    public static final int TYPE_101 = 101;
    public static final int TYPE_102 = 102;
    public static final int TYPE_103 = 103;
    public static final int TYPE_108 = 108;
    public static final int TYPE_109 = 109;
    public static final int TYPE_110 = 110;

    /**
     * Type-only form, for events that carry no payload.
     */
    public SocketEvent(int type) {
        super(type);
    }

    public SocketEvent(int type, Object data) {
        super(type, data);
    }

    public SocketEvent(int type, Object data, Object data1) {
        super(type, data, data1);
    }

    public SocketEvent(int type, Object data, Object data1, Object data2) {
        super(type, data, data1, data2);
    }
}
