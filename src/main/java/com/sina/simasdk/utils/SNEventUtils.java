/*
 * Converts analytics events to and from a flat JSON object with short keys such as "et" for the
 * type and "ek" for the name. toJson handles only SIMABaseEvent, while fromJson always rebuilds a
 * SIMACommonEvent, so a round trip keeps the fields but not the original class. Both methods
 * return null on any exception instead of throwing.
 */
package com.sina.simasdk.utils;

import com.sina.simasdk.event.SIMABaseEvent;
import com.sina.simasdk.event.SIMACommonEvent;
import com.sina.simasdk.event.SNBaseEvent;

import java.util.Iterator;

import org.json.JSONObject;

public class SNEventUtils {
    public static String toJson(SNBaseEvent event) {
        // Any other event type, and null, fails this instanceof test and yields null.
        if (event instanceof SIMABaseEvent) {
            SIMABaseEvent simaBaseEvent = (SIMABaseEvent) event;
            JSONObject object = new JSONObject();
            try {
                object.put("et", simaBaseEvent.getEventType());
                object.put("ek", simaBaseEvent.getEventName());
                object.put("method", simaBaseEvent.getEventMethod());
                object.put("channel", simaBaseEvent.getEventChannel());
                object.put("src", simaBaseEvent.getEventSrc());
                object.put("ref", simaBaseEvent.getEventRef());
                object.put("timestamp", simaBaseEvent.getTimestamp());
                object.put("suid", simaBaseEvent.getSuid());
                object.put("ss_id", simaBaseEvent.getSs_id());
                object.put("snet", simaBaseEvent.getSnet());
                object.put("slbs", simaBaseEvent.getSlbs());
                object.put("attribute", simaBaseEvent.getCustomAttribute());
                return object.toString();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static SNBaseEvent fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // The constructor takes the name ("ek") before the type ("et"). Every key is read with
            // a getter that throws when the key is missing, so one absent field makes the whole
            // parse return null.
            SIMACommonEvent commonEvent = new SIMACommonEvent(object.getString("ek"), object.getString("et"));
            commonEvent.setEventMethod(object.getString("method"));
            commonEvent.setEventChannel(object.getString("channel"));
            commonEvent.setEventSrc(object.getString("src"));
            commonEvent.setEventRef(object.getString("ref"));
            commonEvent.setEventTimestamp(object.getLong("timestamp"));
            commonEvent.setSuid(object.getString("suid"));
            commonEvent.setSs_id(object.getString("ss_id"));
            commonEvent.setSnet(object.getString("snet"));
            commonEvent.setSlbs(object.getString("slbs"));
            // The attribute value is read as a string and parsed again, so its string form must be
            // a JSON object. Each of its entries is then copied into the event's custom
            // attributes.
            JSONObject attribute = new JSONObject(object.getString("attribute"));
            Iterator<String> keys = attribute.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                commonEvent.setCustomAttribute(key, attribute.get(key));
            }
            return commonEvent;
        } catch (Exception e) {
            return null;
        }
    }
}
