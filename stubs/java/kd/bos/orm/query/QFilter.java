/*
 * Stand-in for the platform's ORM filter: a condition (property, compare, value), or a raw
 * expression from of(...), with further conditions ANDed on. toSql renders it for the stand-in
 * database under the field-to-column rule of column().
 */
package kd.bos.orm.query;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Fields become column names through the fixed naming rule in column(). The platform's ORM instead
 * resolves each field to its column through the entity's metadata, so a filter that works here can
 * name a column that does not exist on the platform, and the reverse.
 */
public class QFilter implements Serializable {

    private final String property;
    private final String compare;
    private final Object value;
    private final String expression;
    private final List<Object> params = new ArrayList<>();
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String compare, Object value) {
        this.property = property;
        this.compare = compare;
        this.value = value;
        this.expression = null;
    }

    private QFilter(String expression, Object... params) {
        this.property = null;
        this.compare = null;
        this.value = null;
        this.expression = expression;
        Collections.addAll(this.params, params);
    }

    public static QFilter of(String expression, Object... params) {
        return new QFilter(expression, params);
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String compare, Object value) {
        return and(new QFilter(property, compare, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Field {@code k} is column {@code fk}, {@code a.id} is {@code fa}, {@code a.b} is {@code fa_b}. */
    public static String column(String field) {
        String name = field.trim();
        if (name.endsWith(".id")) {
            name = name.substring(0, name.length() - 3);
        }
        return "f" + name.replace('.', '_');
    }

    /** Appends this filter's SQL condition to sql and its values to args. */
    public void toSql(StringBuilder sql, List<Object> args) {
        sql.append('(');
        if (expression != null) {
            sql.append(expression);
            args.addAll(params);
        } else if (value instanceof Collection) {
            Collection<?> values = (Collection<?>) value;
            sql.append(column(property)).append(' ').append(compare).append(" (")
                    .append(String.join(",", Collections.nCopies(values.size(), "?"))).append(')');
            args.addAll(values);
        } else {
            sql.append(column(property)).append(' ').append(compare).append(" ?");
            args.add(value);
        }
        for (QFilter filter : ands) {
            sql.append(" and ");
            filter.toSql(sql, args);
        }
        sql.append(')');
    }

    public String toSerializedString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static QFilter fromSerializedString(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return (QFilter) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Not a serialized QFilter: " + text, e);
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(expression != null ? expression
                : property + " " + compare + " " + (value instanceof String ? "'" + value + "'" : value));
        for (QFilter filter : ands) {
            text.append(" AND ").append(filter);
        }
        return text.toString();
    }
}
