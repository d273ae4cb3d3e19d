/*
 * Carries one ad event: a type and a name fixed at construction, plus an optional string and two
 * ints set afterwards. Extras that are never set read as null and 0.
 */
package com.aldelia.plugin;

public class PluginAdColonyEvent {
    public enum EventType {
        None,
        Reward,
        InterstitialRequestFilled,
        InterstitialRequestNotFilled,
        InterstitialOpened,
        InterstitialClosed,
        InterstitialIAPEvent,
        InterstitialExpiring,
        InterstitialLeftApplication,
        InterstitialClicked,
        BannerRequestFilled,
        BannerRequestNotFilled,
        BannerOpened,
        BannerClosed,
        BannerLeftApplication,
        BannerClicked,
    };

    public PluginAdColonyEvent(EventType type, String name) {
        this.m_type = type;
        this.m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public String getStr1() {
        return m_str1;
    }

    /**
     * Returns the constant's position in EventType, so reordering or inserting constants changes
     * the numbers callers see: None is 0, Reward 1, BannerClicked 15.
     */
    public int getType() {
        return m_type.ordinal();
    }

    public int getValue1() {
        return m_value1;
    }

    public int getValue2() {
        return m_value2;
    }

    public void setStr1(String str1) {
        m_str1 = str1;
    }

    public void setValue1(int value1) {
        m_value1 = value1;
    }

    public void setValue2(int value2) {
        m_value2 = value2;
    }

    private EventType m_type;
    private String m_name;
    private int m_value1;
    private int m_value2;
    private String m_str1;
}
