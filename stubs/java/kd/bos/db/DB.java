/*
 * Stand-in for the platform's database access: one in-memory H2 database (setting stub.jdbc.url)
 * that every route reaches. The first connection creates the platform's own tables
 * (stub-platform.sql) and runs the project's schema (fcc-schema.sql).
 */
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DB {

    private static Connection connection;

    public static synchronized Connection getConnection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(System.getProperty("stub.jdbc.url", "jdbc:h2:mem:fcc;DB_CLOSE_DELAY=-1"));
            try (Statement statement = connection.createStatement()) {
                statement.execute("runscript from 'classpath:/stub-platform.sql'");
                statement.execute("runscript from 'classpath:/fcc-schema.sql'");
            }
        }
        return connection;
    }

    /** Binds values in order; a java.util.Date goes in as a timestamp. */
    public static void bind(PreparedStatement statement, List<?> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            Object value = params.get(i);
            statement.setObject(i + 1, value instanceof Date && !(value instanceof Timestamp)
                    ? new Timestamp(((Date) value).getTime()) : value);
        }
    }

    /** Runs sql once for each parameter array, in one JDBC batch. */
    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> params) {
        try (PreparedStatement statement = getConnection().prepareStatement(sql)) {
            for (Object[] param : params) {
                bind(statement, Arrays.asList(param));
                statement.addBatch();
            }
            return statement.executeBatch();
        } catch (SQLException e) {
            throw new IllegalStateException("Batch failed: " + sql, e);
        }
    }
}
