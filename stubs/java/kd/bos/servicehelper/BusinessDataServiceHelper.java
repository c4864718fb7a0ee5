/*
 * Stand-in for the platform's business data service: loads whole objects, one per id in query
 * order. A selected field e.x (x not id) is a property x of the rows of collection e, one row per
 * result row; every other field is a property of the object itself.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject[] load(String entity, String fields, QFilter[] filters) {
        return loadFromCache(entity, fields, filters, null).values().toArray(new DynamicObject[0]);
    }

    /** Keyed by id. */
    public static Map<Object, DynamicObject> loadFromCache(String entity, String fields, QFilter[] filters, String orderBy) {
        List<String> names = new ArrayList<>(QueryServiceHelper.names(fields));
        if (!names.contains("id")) {
            names.add(0, "id");
        }
        Map<Object, DynamicObject> objects = new LinkedHashMap<>();
        for (Row row : QueryServiceHelper.select(entity, names, filters, orderBy, 0)) {
            Map<String, Object> properties = new LinkedHashMap<>();
            Map<String, Map<String, Object>> entries = new LinkedHashMap<>();
            for (String name : names) {
                int dot = name.indexOf('.');
                if (dot > 0 && !name.endsWith(".id")) {
                    entries.computeIfAbsent(name.substring(0, dot), e -> new LinkedHashMap<>()).put(name.substring(dot + 1), row.get(name));
                    properties.put(name.substring(0, dot), new DynamicObjectCollection());
                } else {
                    properties.put(name, row.get(name));
                }
            }
            DynamicObject object = objects.computeIfAbsent(row.get("id"), id -> new DynamicObject(properties));
            entries.forEach((entry, values) -> {
                if (values.values().stream().anyMatch(value -> value != null)) {
                    object.getDynamicObjectCollection(entry).add(new DynamicObject(values));
                }
            });
        }
        return objects;
    }
}
