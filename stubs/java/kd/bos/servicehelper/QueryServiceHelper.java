/*
 * Stand-in for the platform's query service: each call is one parameterised SELECT on the
 * stand-in database. An entity is the table or view of the same name, fields map to columns as
 * QFilter.column says, and each value is read back under its field name as written.
 */
package kd.bos.servicehelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DataSet queryDataSet(String algoKey, String entity, String fields, QFilter[] filters, String orderBy) {
        return queryDataSet(algoKey, entity, fields, filters, orderBy, 0);
    }

    /** top 0 reads every row. */
    public static DataSet queryDataSet(String algoKey, String entity, String fields, QFilter[] filters, String orderBy, int top) {
        // algoKey is ignored here, and all rows are read into memory at once, whereas the platform
        // passes algoKey on to its algo engine to name the dataset.
        return new DataSet(select(entity, names(fields), filters, orderBy, top));
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        return query(entity, fields, filters, 0);
    }

    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entity, fields, filters, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean exists(String entity, QFilter[] filters) {
        return !select(entity, List.of("id"), filters, null, 1).isEmpty();
    }

    private static DynamicObjectCollection query(String entity, String fields, QFilter[] filters, int top) {
        List<String> names = names(fields);
        DynamicObjectCollection objects = new DynamicObjectCollection();
        for (Row row : select(entity, names, filters, null, top)) {
            Map<String, Object> properties = new LinkedHashMap<>();
            for (String name : names) {
                properties.put(name, row.get(name));
            }
            objects.add(new DynamicObject(properties));
        }
        return objects;
    }

    static List<String> names(String fields) {
        return Arrays.stream(fields.split(",")).map(String::trim).collect(Collectors.toList());
    }

    /**
     * Every field, including a dotted one such as a.b, is read as a column (fa_b) of the single
     * table or view named by entity. No join is made, whereas the platform follows a reference
     * field to the entity it points to.
     */
    static List<Row> select(String entity, List<String> fields, QFilter[] filters, String orderBy, int top) {
        StringBuilder sql = new StringBuilder("select ")
                .append(fields.stream().map(QFilter::column).collect(Collectors.joining(",")))
                .append(" from ").append(entity);
        List<Object> args = new ArrayList<>();
        String joint = " where ";
        for (QFilter filter : filters == null ? new QFilter[0] : filters) {
            sql.append(joint);
            filter.toSql(sql, args);
            joint = " and ";
        }
        if (orderBy != null && !orderBy.isBlank()) {
            sql.append(" order by ").append(Arrays.stream(orderBy.split(",")).map(order -> {
                String[] parts = order.trim().split("\\s+", 2);
                return QFilter.column(parts[0]) + (parts.length > 1 ? " " + parts[1] : "");
            }).collect(Collectors.joining(",")));
        }
        try (PreparedStatement statement = DB.getConnection().prepareStatement(sql.toString())) {
            DB.bind(statement, args);
            statement.setMaxRows(top);
            List<Row> rows = new ArrayList<>();
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = result.getObject(i + 1);
                    }
                    rows.add(new Row(fields, values));
                }
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException("Query failed: " + sql, e);
        }
    }
}
