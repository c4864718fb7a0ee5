/*
 * Runs the module end to end against rows written through StubRows. It loads a three-organisation
 * view, then builds and prints its tree. It lists the descendants of a task with their levels. It
 * then checks, releases and un-releases the flows of a month-end plan. Each printed line depends
 * on the rows inserted first, so changing those rows changes the output.
 */
package kd.fi.fcc.common.example;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.fcc.common.StubRows;
import kd.fi.fcc.common.cache.CacheKeyPrefix;
import kd.fi.fcc.common.cache.FccLocalCacheKey;
import kd.fi.fcc.common.enums.CheckoutCycleEnum;
import kd.fi.fcc.common.enums.CheckoutFlowStatusEnum;
import kd.fi.fcc.common.utils.CheckoutFlowFormUtil;
import kd.fi.fcc.common.utils.FccOrgViewUtil;
import kd.fi.fcc.common.utils.HasCycleUtils;

/** Puts a plan, its flows, an organisation view and tasks into the stand-in database and calls the module as a form would. */
public class FccExample {

    public static void main(String[] args) {
        // The plan month and both flow dates use this one timestamp, so both flows fall in the
        // plan's own period.
        Timestamp month = Timestamp.valueOf("2026-11-30 00:00:00");
        String confirm = CheckoutFlowStatusEnum.confirm.getType();
        // Organisation 11 is the root, with parent 0 and not a leaf. Organisations 12 and 13 are
        // its enabled leaves, and their long numbers start with the root's number.
        StubRows.insert("insert into bos_org_structure (fid, fview, forg, forg_name, forg_number, forg_enable, fparent, fisleaf, flongnumber)"
                        + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1L, 7L, 11L, "Group", "01", "1", 0L, false, "01"},
                new Object[]{2L, 7L, 12L, "Sales", "0102", "1", 11L, true, "01!0102"},
                new Object[]{3L, 7L, 13L, "Factory", "0101", "1", 11L, true, "01!0101"});
        // Plan 50 uses view 7, so its flow checks look at the enabled leaves 12 and 13.
        StubRows.insert("insert into fcc_checkout_plan (fid, fmethod, fmonth, fview) values (?, ?, ?, ?)",
                new Object[]{50L, CheckoutCycleEnum.MONTH_END.getValue(), month, 7L});
        StubRows.insert("insert into t_fcc_checkflow_detail (fid, fplan, forg, fflowdate, fflowstatus) values (?, ?, ?, ?, ?)",
                new Object[]{501L, 50L, 12L, month, confirm},
                new Object[]{502L, 50L, 13L, month, confirm});
        // Task 100 has no parent, 101 hangs under it, and 102 hangs under 101, which gives levels
        // 1, 2 and 3.
        StubRows.insert("insert into fcc_checkout_task (fid, fnumber, fname, fvirtualtask) values (?, ?, ?, ?)",
                new Object[]{100L, "T1", "Close ledgers", null},
                new Object[]{101L, "T1.1", "Check vouchers", 100L},
                new Object[]{102L, "T1.1.1", "Check attachments", 101L});

        // Passing false leaves out disabled organisations, as the view test shows, although none
        // here are disabled.
        Map<Long, Map<String, String>> orgs = FccOrgViewUtil.getAllOrgByViewId(7L, null, false);
        TreeNode root = FccOrgViewUtil.createRootNode(orgs);
        // Rows are grouped by their parent id, and the tree is grown from the root node's id.
        FccOrgViewUtil.createChildNodes(orgs.values().stream().collect(Collectors.groupingBy(org -> Long.valueOf(org.get("parentid")))),
                Long.valueOf(root.getId()), root, Set.of());
        print(root, "");

        // The list holds only the descendants 101 and 102, not task 100 itself.
        for (DynamicObject task : HasCycleUtils.getAllChildNodes(100L)) {
            System.out.println("child task " + task.getString("number") + " level " + HasCycleUtils.getTaskLevel(task.getLong("id")));
        }

        // The plan is read with id, method and month, the same fields the checkout flow tests pass
        // in.
        DynamicObject plan = QueryServiceHelper.queryOne("fcc_checkout_plan", "id,method,month", new QFilter("id", "=", 50L).toArray());
        System.out.println("confirmed flows exist: " + CheckoutFlowFormUtil.existsFlow(plan, confirm));
        // Releasing between the two existsFlow calls is what lets the second call find released
        // flows. Un-releasing then returns them to confirmed.
        System.out.println("released: " + CheckoutFlowFormUtil.setReleaseFlowStatus(plan));
        System.out.println("released flows exist: " + CheckoutFlowFormUtil.existsFlow(plan, CheckoutFlowStatusEnum.release.getType()));
        System.out.println("un-released: " + CheckoutFlowFormUtil.setUnReleaseFlowStatus(plan));
        // The key joins the prefix, the plan id and the plan's day, so it differs per plan and per
        // period.
        System.out.println("cache key: " + FccLocalCacheKey.getCacheKey(CacheKeyPrefix.CHECKOUT_PLAN, plan.getPkValue(), month.toLocalDateTime().toLocalDate()));
    }

    /**
     * Prints each node with its data map and indents two spaces per level. The recursion stops
     * where getChildren returns null.
     */
    private static void print(TreeNode node, String indent) {
        System.out.println(indent + node.getText() + " " + node.getData());
        List<TreeNode> children = node.getChildren();
        if (children != null) {
            children.forEach(child -> print(child, indent + "  "));
        }
    }
}
