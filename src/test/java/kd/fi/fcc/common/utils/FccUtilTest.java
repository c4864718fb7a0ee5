/*
 * Tests the date helpers for month ends and same-day checks, the lookup of a plan's latest flow
 * date, and the lookup of a related organisation.
 */
package kd.fi.fcc.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import kd.fi.fcc.common.StubRows;

class FccUtilTest {

    static Date at(String time) {
        return new Date(Timestamp.valueOf(time).getTime());
    }

    @Test
    void dateHelpers() {
        // A leap-year February gives 29 and a 31-day month gives 31, whatever the day and time
        // passed in.
        assertEquals(29, FccUtil.getLastDayOfMonth(Timestamp.valueOf("2028-02-10 08:00:00")));
        assertEquals(31, FccUtil.getLastDayOfMonth(Timestamp.valueOf("2026-01-31 08:00:00")));
        // From a mid-month time the result is the last second of the following month's last day.
        assertEquals(at("2026-04-30 23:59:59"), FccUtil.getLastDateOfNextMonth(Timestamp.valueOf("2026-03-15 10:20:30")));
        // The first of a month becomes midnight on that month's last day.
        assertEquals(at("2026-03-31 00:00:00"), FccUtil.getTDate(Timestamp.valueOf("2026-03-01 00:00:00")));

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Times are compared through the given yyyy-MM-dd format, so times hours apart on one day
        // match and times across midnight do not.
        assertTrue(FccUtil.isSameDay(day, Timestamp.valueOf("2026-05-01 01:00:00"), Timestamp.valueOf("2026-05-01 23:00:00")));
        assertFalse(FccUtil.isSameDay(day, Timestamp.valueOf("2026-05-01 23:00:00"), Timestamp.valueOf("2026-05-02 01:00:00")));
        assertTrue(FccUtil.today(new Date()));
        // A time exactly one day back does not count as today.
        assertFalse(FccUtil.today(new Date(System.currentTimeMillis() - 86_400_000L)));
    }

    @Test
    void latestFlowDateOfPlan() {
        // Plan 81 has a later flow than plan 80, so the result proves the lookup is limited to the
        // plan asked for.
        StubRows.insert("insert into t_fcc_checkflow_detail (fid, fplan, forg, fflowdate) values (?, ?, ?, ?)",
                new Object[]{8001L, 80L, 1L, Timestamp.valueOf("2026-11-02 00:00:00")},
                new Object[]{8002L, 80L, 1L, Timestamp.valueOf("2026-11-05 00:00:00")},
                new Object[]{8003L, 81L, 1L, Timestamp.valueOf("2026-11-09 00:00:00")});
        assertEquals(at("2026-11-05 00:00:00"), FccUtil.getLatestFlowDate(80L));
        // A plan with no flows gives null.
        assertNull(FccUtil.getLatestFlowDate(82L));
    }

    @Test
    void bizOrgFollowsRelationOfTargetType10() {
        // Org 90 has relations of types 05 and 10, and only the type 10 target, 92, is returned.
        // Org 93 has only a 05 relation, so it gives null.
        StubRows.insert("insert into bos_org_orgrelation (fid, ffromorg, ftoorg, ftyperelation_totype) values (?, ?, ?, ?)",
                new Object[]{9001L, 90L, 91L, "05"},
                new Object[]{9002L, 90L, 92L, "10"},
                new Object[]{9003L, 93L, 94L, "05"});
        assertEquals(92L, FccUtil.getBizOrgColl(90L).getLong("toorg"));
        assertNull(FccUtil.getBizOrgColl(93L));
    }
}
