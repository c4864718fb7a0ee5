package kd.fi.fcc.common;

import java.util.Arrays;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

/** Puts rows into the stand-in database, as the application's own saves would. */
public class StubRows {

    public static void insert(String sql, Object[]... rows) {
        DB.executeBatch(DBRoute.of("fi"), sql, Arrays.asList(rows));
    }
}
