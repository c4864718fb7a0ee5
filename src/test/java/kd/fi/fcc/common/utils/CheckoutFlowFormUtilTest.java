/*
 * Tests how the checkout flow helpers find, release and un-release the flows of a plan. Rows are
 * inserted once before all tests: five plans, organisation view 70, and flows in the plan month
 * and the month before. Month-end plans count flows of the plan month, limited to the enabled
 * leaves of the view when there is one. Day-end plans count only the flows on the plan's latest
 * flow date. Only plans 530 and 540 have their statuses changed, so the read-only checks on 500,
 * 510 and 520 hold in any test order.
 */
package kd.fi.fcc.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.fcc.common.StubRows;
import kd.fi.fcc.common.enums.CheckoutCycleEnum;
import kd.fi.fcc.common.enums.CheckoutFlowStatusEnum;

class CheckoutFlowFormUtilTest {

    /**
     * NOV is the month of every plan, and OCT rows are earlier periods that the month-end checks
     * must skip.
     */
    private static final Timestamp NOV = Timestamp.valueOf("2026-11-30 00:00:00");
    private static final Timestamp OCT = Timestamp.valueOf("2026-10-31 00:00:00");
    private static final String CONFIRM = CheckoutFlowStatusEnum.confirm.getType();
    private static final String RELEASE = CheckoutFlowStatusEnum.release.getType();

    @BeforeAll
    static void data() {
        String monthEnd = CheckoutCycleEnum.MONTH_END.getValue();
        String dayEnd = CheckoutCycleEnum.DAY_END.getValue();
        // Plan 530 has view 0, and releasing it below also changes the flow of disabled org 602.
        // So without a view there is no organisation limit.
        StubRows.insert("insert into fcc_checkout_plan (fid, fmethod, fmonth, fview) values (?, ?, ?, ?)",
                new Object[]{500L, monthEnd, NOV, 70L},
                new Object[]{510L, monthEnd, NOV, 70L},
                new Object[]{520L, dayEnd, NOV, 0L},
                new Object[]{530L, monthEnd, NOV, 0L},
                new Object[]{540L, dayEnd, NOV, 0L});
        // View 70: org 601 is an enabled leaf, 602 a disabled leaf, 603 an enabled parent.
        StubRows.insert("insert into bos_org_structure (fid, fview, forg, forg_enable, fisleaf) values (?, ?, ?, ?, ?)",
                new Object[]{701L, 70L, 601L, "1", true},
                new Object[]{702L, 70L, 602L, "0", true},
                new Object[]{703L, 70L, 603L, "1", false});
        // Each plan's rows suit its test. Plans 500 and 520 have an earlier confirmed flow and a
        // released flow in the plan month. Plan 510 has flows only of orgs that are not enabled
        // leaves. Plan 530 has two current confirmed flows and one earlier one. Plan 540 has one
        // earlier and one current confirmed flow.
        StubRows.insert("insert into t_fcc_checkflow_detail (fid, fplan, forg, fflowdate, fflowstatus) values (?, ?, ?, ?, ?)",
                new Object[]{5001L, 500L, 601L, OCT, CONFIRM},
                new Object[]{5002L, 500L, 601L, NOV, RELEASE},
                new Object[]{5101L, 510L, 602L, NOV, CONFIRM},
                new Object[]{5102L, 510L, 603L, NOV, CONFIRM},
                new Object[]{5201L, 520L, 601L, OCT, CONFIRM},
                new Object[]{5202L, 520L, 601L, NOV, RELEASE},
                new Object[]{5301L, 530L, 601L, NOV, CONFIRM},
                new Object[]{5302L, 530L, 602L, NOV, CONFIRM},
                new Object[]{5303L, 530L, 601L, OCT, CONFIRM},
                new Object[]{5401L, 540L, 601L, OCT, CONFIRM},
                new Object[]{5402L, 540L, 601L, NOV, CONFIRM});
    }

    @Test
    void preTasksMappedByNodeKey() {
        // The first two entries share flow 900 and row 901, so both are mapped. The third belongs
        // to row 902 and must be left out.
        StubRows.insert("insert into fcc_checkout_pretasks (fid, fflowid, ftaskrowid, fentryentity_tasknumber, fentryentity_ebizorg,"
                        + " fentryentity_type, fentryentity_bizbooktype) values (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1L, 900L, 901L, 11L, 21L, "A", 31L},
                new Object[]{1L, 900L, 901L, 12L, 22L, null, 32L},
                new Object[]{2L, 900L, 902L, 13L, 23L, "A", 33L});
        // The node key joins tasknumber, ebizorg, type and bizbooktype with dashes, here
        // 10-20-X-30.
        DynamicObject node = new DynamicObject(Map.of("tasknumber", 10L, "ebizorg", 20L, "type", "X", "bizbooktype", 30L));
        Map<String, List<String>> mapping = new HashMap<>();

        CheckoutFlowFormUtil.getPreTasksMapping(900L, 901L, node, mapping);

        // Each matching entry gives a key built in the same order. A null type becomes a single
        // space, so the second entry reads 12-22- -32.
        assertEquals(Map.of("10-20-X-30", List.of("11-21-A-31", "12-22- -32")), mapping);
    }

    @Test
    void existsFlowForMonthEndWithinViewOrgs() {
        // Plan 500's flow in the plan month is released and its confirmed flow is a month earlier,
        // so only the release check is true.
        assertTrue(CheckoutFlowFormUtil.existsFlow(plan(500L), RELEASE));
        assertFalse(CheckoutFlowFormUtil.existsFlow(plan(500L), CONFIRM));
        // Plan 510 has confirmed rows this month, but none of an enabled leaf of its view.
        assertFalse(CheckoutFlowFormUtil.existsFlow(plan(510L), CONFIRM));
    }

    @Test
    void existsFlowForDayEndOnLatestFlowDate() {
        // For day-end plan 520 the latest flow date holds the released flow, so the earlier
        // confirmed flow is not counted.
        assertTrue(CheckoutFlowFormUtil.existsFlow(plan(520L), RELEASE));
        assertFalse(CheckoutFlowFormUtil.existsFlow(plan(520L), CONFIRM));
    }

    @Test
    void releaseThenUnReleaseMonthEndFlows() {
        // The two plan-month flows of plan 530 are released, each with release user 1 and a
        // release time. The earlier flow 5303 stays confirmed.
        assertEquals(2, CheckoutFlowFormUtil.setReleaseFlowStatus(plan(530L)));
        DynamicObject released = flow(5301L);
        assertEquals(RELEASE, released.getString("flowstatus"));
        assertEquals(1L, released.getLong("releaseuser"));
        assertNotNull(released.getDate("releasetime"));
        assertEquals(RELEASE, flow(5302L).getString("flowstatus"));
        assertEquals(CONFIRM, flow(5303L).getString("flowstatus"));
        // A second release finds no confirmed flow left in the period, so it changes nothing and
        // returns 0.
        assertEquals(0, CheckoutFlowFormUtil.setReleaseFlowStatus(plan(530L)));

        // Un-releasing returns both flows to confirmed and records the un-release user and time.
        assertEquals(2, CheckoutFlowFormUtil.setUnReleaseFlowStatus(plan(530L)));
        DynamicObject unReleased = flow(5301L);
        assertEquals(CONFIRM, unReleased.getString("flowstatus"));
        assertEquals(1L, unReleased.getLong("unreleaseuser"));
        assertNotNull(unReleased.getDate("unreleasetime"));
    }

    @Test
    void releaseDayEndLatestThenUnReleaseByIds() {
        // For day-end plan 540 only the flow on the latest date is released, so the count is 1 and
        // flow 5401 keeps its status.
        assertEquals(1, CheckoutFlowFormUtil.setReleaseFlowStatus(plan(540L)));
        assertEquals(CONFIRM, flow(5401L).getString("flowstatus"));
        assertEquals(RELEASE, flow(5402L).getString("flowstatus"));

        // This overload takes flow ids directly and needs no plan.
        CheckoutFlowFormUtil.setUnReleaseFlowStatus(List.of(5402L));
        assertEquals(CONFIRM, flow(5402L).getString("flowstatus"));
        assertNotNull(flow(5402L).getDate("unreleasetime"));
    }

    private static DynamicObject plan(long id) {
        return QueryServiceHelper.queryOne("fcc_checkout_plan", "id,method,month", new QFilter("id", "=", id).toArray());
    }

    /**
     * Reads back the status and the release and un-release audit fields of one flow after a
     * change.
     */
    private static DynamicObject flow(long id) {
        return QueryServiceHelper.queryOne("fcc_checkout_flow_detail", "flowstatus,releaseuser,releasetime,unreleaseuser,unreleasetime",
                new QFilter("id", "=", id).toArray());
    }
}
