/*
 * Stand-in for the platform's DataSet row: one result row whose values are read back under the
 * field names as they were selected, or by their position in the select list.
 */
package kd.bos.algo;

import java.util.Date;
import java.util.List;

public class Row {

    private final List<String> names;
    private final Object[] values;

    public Row(List<String> names, Object[] values) {
        this.names = names;
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }

    public Object get(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("No field " + name + " in " + names);
        }
        return values[index];
    }

    public Long getLong(int index) {
        return toLong(get(index));
    }

    public Long getLong(String name) {
        return toLong(get(name));
    }

    private static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    public Boolean getBoolean(String name) {
        return (Boolean) get(name);
    }
}
