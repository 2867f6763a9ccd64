/*
 * Plain holder that pairs a string key with an optional string value and an optional untyped extra
 * object; all three fields are public and can be changed.
 */
package com.evredor.events;

public class KeyValue {

    public String key;
    public String value;
    public Object extra;

    public KeyValue(String key) {
        this.key = key;
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, String value, Object extra) {
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

}
