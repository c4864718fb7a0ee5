/*
 * Stand-in for the platform's data object: named properties, with a reference held as its id.
 * getLong("x_id") reads the id held by reference x.
 */
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObject {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public DynamicObject(Map<String, ?> properties) {
        this.properties.putAll(properties);
    }

    /**
     * An unset name gives null in this stub, unlike the platform's DynamicObject, which throws for
     * an undefined property.
     */
    public Object get(String name) {
        if (!properties.containsKey(name) && name.endsWith("_id")) {
            return properties.get(name.substring(0, name.length() - 3));
        }
        return properties.get(name);
    }

    public long getLong(String name) {
        Object value = get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    public Object getPkValue() {
        return get("id");
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) get(name);
    }
}
