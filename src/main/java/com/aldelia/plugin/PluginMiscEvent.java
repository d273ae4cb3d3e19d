/*
 * Pairs an event kind with an int and forwards both to the native nativeOnEvent as two ints. The
 * kind is sent as its ordinal, so NotificationRecv arrives as 0.
 */
package com.aldelia.plugin;

public class PluginMiscEvent {
    /**
     * sendToNative sends the ordinal, so only append new constants.
     */
    public enum EventType {
        NotificationRecv,
    };

    public PluginMiscEvent(EventType type, int value) {
        this.m_type = type;
        this.m_value = value;
    }

    public void sendToNative() {
        nativeOnEvent(m_type.ordinal(), m_value);
    }

    private EventType m_type;
    private int m_value;

    private static native void nativeOnEvent(int type, int value);
}
