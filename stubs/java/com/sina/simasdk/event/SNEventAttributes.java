// Stands in for the SIMA analytics SDK (com.sina.simasdk): an event's custom attributes, in the order they were set.
package com.sina.simasdk.event;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

class SNEventAttributes {
    Map<String, Object> attributes = new LinkedHashMap<>();

    void put(String key, Object value) {
        if (attributes == null) {
            attributes = new LinkedHashMap<>();
        }
        attributes.put(key, value);
    }

    JSONObject toJson() {
        return attributes == null ? new JSONObject() : new JSONObject(attributes);
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
