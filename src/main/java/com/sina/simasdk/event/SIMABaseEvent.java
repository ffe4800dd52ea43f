/*
 * Base for analytics events. It fixes a name and type at construction and copies the current user
 * id, session id, network type and location from the global parameters at that moment, so later
 * changes to those globals do not affect an existing event. The timestamp comes from the session's
 * stored wall-clock base plus the elapsed realtime since then. Setters for channel, source,
 * method, ref and custom attributes return getModel() so they can be chained, and the string ones
 * ignore null.
 */
package com.sina.simasdk.event;

import android.os.SystemClock;

import com.sina.simasdk.core.SNLogGlobalPrams;

import java.util.Map;

import org.json.JSONObject;

/**
 * T is the concrete subclass type that the chaining setters return through getModel.
 */
public abstract class SIMABaseEvent<T extends SIMABaseEvent> extends SNBaseEvent {

    private final String eventType;// 事件类型
    private final String eventName;// 事件名称/key
    private String eventChannel = "";//事件的频道或版块
    private String eventSrc = "";// 事件来源，默认按照来源统计,如：page
    private String eventMethod = "";// 事件触发方式，默认按照方式统计，如：click
    private String eventRef = "";// 事件引用，如果数据来源是某些推荐系统或者A,B页，可以用于标记数据引用来源，如：y/news/news.html
    private long eventTimestamp = 0;
    private String suid;
    private String ss_id;
    private String snet;
    private String slbs;
    private String logid;//事件的唯一标识
    private String ext;//日志当前配置

    /**
     * Package-private holder for custom attributes; setCustomAttributes swaps its map and
     * setCustomAttribute adds one entry.
     */
    final SNEventAttributes customAttributes = new SNEventAttributes();

    /**
     * Both null checks run before any global parameter is read, and either one aborts construction
     * with a NullPointerException.
     */
    public SIMABaseEvent(String eventName, String eventType) throws NullPointerException {
        if (eventName==null)
            throw new NullPointerException("eventName should not be null");
        this.eventName = eventName;

        if (eventType==null)
            throw new NullPointerException("eventType should not be null");
        this.eventType = eventType;

        updateTimestamp();

        SNLogGlobalPrams config = SNLogGlobalPrams.getInstance();
        suid = config.uid;
        ss_id = config.sessionId;
        snet = config.neType;
        slbs = config.lbs;
    }

    /**
     * Elapsed realtime keeps the stamp steady if the wall clock changes after the session starts.
     * For example, with a base time T0 stored at session start, an event built 3,000 ms of elapsed
     * time later gets T0 + 3,000.
     */
    private void updateTimestamp() {
        long timestamp = SystemClock.elapsedRealtime();
        long diff = timestamp - SNLogGlobalPrams.getInstance().baseElapsedRealtime;
        timestamp = SNLogGlobalPrams.getInstance().baseTimestamp + diff;
        eventTimestamp = timestamp;
    }
    // 获取事件生成的时间戳
    public long getTimestamp() {
        return eventTimestamp;
    }
    //设置事件的时间戳
    public void setEventTimestamp(long timestamp){
        // Overrides the derived stamp; unlike the chaining setters, it returns nothing.
        eventTimestamp = timestamp;
    }
    // 获取事件的名称
    public String getEventName(){
        return eventName;
    }
    //获取事件类型
    public String getEventType(){
        return eventType;
    }
    //获取事件发生的频道、板块
    public String getEventChannel(){
        return eventChannel;
    }
    //设置事件发生的频道、板块
    @SuppressWarnings("unchecked")
    public T setEventChannel(String eventChannel){
        // A null argument keeps the earlier value, empty by default, and the model is still
        // returned for chaining.
        if (eventChannel != null) {
            this.eventChannel = eventChannel;
        }
        return getModel();
    }

    /**
     * Every chaining setter returns this value, but the setters always change this object whatever
     * it returns.
     */
    protected abstract T getModel();

    //获取事件触发来源
    public String getEventSrc() {
        return eventSrc;
    }
    //设置事件触发来源
    @SuppressWarnings("unchecked")
    public T setEventSrc(String eventSrc) {
        if (eventSrc != null) {
            this.eventSrc = eventSrc;
        }
        return getModel();

    }
    //获取事件触发方式
    public String getEventMethod() {
        return eventMethod;
    }
    //设置事件触发方式
    @SuppressWarnings("unchecked")
    public T setEventMethod(String eventMethod) {
        if (eventMethod != null) {
            this.eventMethod = eventMethod;
        }
        return getModel();
    }
    //获取事件标识原生来源
    public String getEventRef() {
        return eventRef;
    }

    @SuppressWarnings("unchecked")
    public T setEventRef(String eventRef) {
        if (eventRef != null) {
            this.eventRef = eventRef;
        }
        return getModel();
    }

    public String getSuid() {
        return suid;
    }

    /**
     * These plain setters for the copied fields accept null, unlike the chaining string setters.
     */
    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getSs_id() {
        return ss_id;
    }

    public void setSs_id(String ss_id) {
        this.ss_id = ss_id;
    }

    public String getSnet() {
        return snet;
    }

    public void setSnet(String snet) {
        this.snet = snet;
    }

    public String getSlbs() {
        return slbs;
    }

    public void setSlbs(String slbs) {
        this.slbs = slbs;
    }

    public String getLogid() {
        return logid;
    }

    public void setLogid(String logid) {
        this.logid = logid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    Map<String, Object> getCustomAttributes() {
        // Returns the holder's map reference itself, so changes made through it show up in this
        // event.
        return customAttributes.attributes;
    }

    @SuppressWarnings("unchecked")
    public T setCustomAttributes(Map<String, Object> customAttributes) {
        // Replaces the map by reference instead of merging; entries added earlier with
        // setCustomAttribute are dropped.
        this.customAttributes.attributes = customAttributes;
        return getModel();
    }

    @SuppressWarnings("unchecked")
    public T setCustomAttribute(String key, Object value) {
        customAttributes.put(key, value);
        return getModel();
    }

    public JSONObject getCustomAttribute() {
        return customAttributes.toJson();
    }

    @Override
    public String toString() {
        // Readable summary with unquoted keys; ref, logid and ext are not included.
        return "{ek:\"" + eventName + "\",et:\"" + eventType + "\""
                + ", src:\"" + eventSrc + "\", channel:\"" + eventChannel + "\", method:\"" + eventMethod + "\""
                + ", timestamp:\"" + eventTimestamp + "\", suid:\"" + suid + "\", ss_id:\"" + ss_id + "\""
                + ", snet:\"" + snet + "\", slbs:\"" + slbs + "\", atrribute:\"" + customAttributes + "\"}";
    }

}
