/*
 * Builds the string keys that link checkout flow nodes to the nodes that must run before them. It
 * also checks whether flow detail rows already exist for a plan, and moves those rows between the
 * confirm and release statuses. getCopyKey and getKey produce the same "task-org-type-booktype"
 * shape from differently named fields, so getPreTasksMapping can match a node to the predecessors
 * listed in its pre-task entry rows. The status methods first read matching ids from
 * fcc_checkout_flow_detail through the ORM. They then write status, user and time directly to
 * t_fcc_checkflow_detail in one JDBC batch on the "fi" route.
 */
package kd.fi.fcc.common.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.fcc.common.enums.CheckoutCycleEnum;
import kd.fi.fcc.common.enums.CheckoutFlowStatusEnum;

public class CheckoutFlowFormUtil {


    /**
     * Parameters in order: new status, user, time, row id. setReleaseFlowStatus fills its
     * four-slot arrays in exactly this order.
     */
    private final static String update_flow_release_sql = "update t_fcc_checkflow_detail set fflowstatus = ?, " +
            "freleaseuser = ?, freleasetime = ? where fid = ?;";
    /**
     * Same parameter order as the release statement, but it writes the un-release user and time
     * columns and leaves the release columns as they were.
     */
    private final static String update_flow_un_release_sql = "update t_fcc_checkflow_detail set fflowstatus = ?, " +
            "funreleaseuser = ?, funreleasetime = ? where fid = ?;";

    /**
     * 构造每个节点的key值
     * @param task
     * @return
     */
    public static String getCopyKey(DynamicObject task) {
        //拼接key
        long taskId = task.getLong("tasknumber");
        // This key reads the plain field names of a flow node, while getKey reads the _id forms
        // from pre-task entry rows. Both must keep an identical format, or predecessor lookups
        // stop matching.
        long ebizorgId = task.getLong("ebizorg");
        String type = task.getString("type");
        // An empty type becomes a single space so the key keeps four dash-separated parts, e.g.
        // task 5, org 7, no type, book type 9 gives "5-7- -9".
        if (StringUtils.isEmpty(type)) {
            type = " ";
        }
        long bizbooktypeid = task.getLong("bizbooktype");
        return taskId +"-"+ ebizorgId +"-"+ type +"-"+ bizbooktypeid;
    }
    /**
     * 构造每个前置节点的key值
     * @param task
     * @return
     */
    public static String getKey(DynamicObject task) {
        //拼接key
        long taskId = task.getLong("tasknumber_id");
        long ebizorgId = task.getLong("ebizorg_id");
        String type = task.getString("type");
        if (StringUtils.isEmpty(type)) {
            type = " ";
        }
        long bizbooktypeid = task.getLong("bizbooktype_id");
        return taskId +"-"+ ebizorgId+"-"+  type+"-"+ bizbooktypeid;
    }


    /**
     * 每个节点对应的前置节点
     * @param flowId
     * @param taskId
     * @param task
     * @param preTaskMapping
     */
    public static void getPreTasksMapping(Long flowId, Long taskId, DynamicObject task, Map<String, List<String>> preTaskMapping) {
        //每个节点 对应的前置节点
        QFilter preTaskFilter = new QFilter("flowid", "=", flowId);
        preTaskFilter.and("taskrowid", "=", taskId);
        // Loads the pre-task bill for this flow and task row. Only the first match is used, so any
        // further bill for the same pair is ignored.
        DynamicObject[] preTasks = BusinessDataServiceHelper.load("fcc_checkout_pretasks", "flowid,taskrowid,entryentity." +
                        "tasknumber,entryentity.ebizorg,entryentity.type,entryentity.bizbooktype", new QFilter[]{preTaskFilter});
        if (preTasks.length > 0) {
            DynamicObject preTask = preTasks[0];
            //前置节点列表
            DynamicObjectCollection entryentity = preTask.getDynamicObjectCollection("entryentity");

            // With no entry rows the map is left untouched, so a node without predecessors has no
            // key rather than an empty list.
            if (entryentity != null && entryentity.size() > 0) {
                //前置节点 用key关联
                String key = getCopyKey(task);
                List<String> preTaskList = new ArrayList<>(entryentity.size());
                for (DynamicObject preTaskEntry : entryentity) {
                    String value = getKey(preTaskEntry);
                    preTaskList.add(value);
                }
                // The map is shared by the caller across calls, and put replaces any list already
                // stored under the same node key.
                preTaskMapping.put(key, preTaskList);
            }
        }
    }

    /**
     * 判断当前计划、状态、期间的任务是否已经生成
     *
     * @param plan 复制计划
     * @return 如果已存在，返回true
     */
    public static boolean existsFlow(DynamicObject plan, String flowStatus) {
        QFilter qFilter = new QFilter("plan", "=", plan.getPkValue());
        qFilter.and("flowstatus", "=", flowStatus);
        // Month-end plans match the plan's month exactly. Other methods match the newest flow date
        // of the plan, and the date condition is dropped when the plan has no flow rows yet.
        if (CheckoutCycleEnum.MONTH_END.getValue().equals(plan.getString("method"))) {
            qFilter.and("flowdate", "=", plan.getDate("month"));
        } else {
            Date latestFlowDate = FccUtil.getLatestFlowDate(plan.getLong("id"));
            if (latestFlowDate != null) {
                qFilter.and("flowdate", "=", latestFlowDate);
            }
        }

        // 過濾機構視圖
        long viewId = CheckOutViewUtil.getView(plan.getLong("id"));
        // 获取组织树
        Map<Object, DynamicObject> orgByView = CheckOutViewUtil.getEnableLeafOrgByView(viewId);
        // 根据视图过滤组织id
        if (orgByView != null && orgByView.size() > 0) {
            // Limits the check to enabled leaf organisations of the plan's view. When the view
            // yields none, no org condition is added and rows of any organisation count.
            List<Long> viewOrgIds = orgByView.values().stream().map(dynamicObject -> dynamicObject.getLong("org.id")).collect(Collectors.toList());
            qFilter.and("org","in",viewOrgIds);
        }

        return QueryServiceHelper.exists("fcc_checkout_flow_detail", new QFilter[]{qFilter});
    }
    /**
     * 设置已生成的拟定状态 - 发布
     *
     * @param plan 复制计划
     * @return 返回修改条数
     */
    public static int setReleaseFlowStatus(DynamicObject plan) {
        QFilter qFilter = new QFilter("plan", "=", plan.getPkValue());
        String method = plan.getString("method");
        // Methods other than month-end and day-end add no date condition, so flow rows of every
        // date for the plan are matched.
        if (CheckoutCycleEnum.MONTH_END.getValue().equals(method)) {
            qFilter.and("flowdate", "=", plan.getDate("month"));
        } else if (CheckoutCycleEnum.DAY_END.getValue().equals(method)) {
            Date latestFlowDate = FccUtil.getLatestFlowDate(plan.getLong("id"));
            qFilter.and("flowdate", "=", latestFlowDate);
        }
        // Only confirmed rows are selected, so a second call releases nothing and returns 0.
        qFilter.and("flowstatus", "=", CheckoutFlowStatusEnum.confirm.getType());

        DataSet dataSet = QueryServiceHelper.queryDataSet("CheckoutFlowFormUtil.setFlowStatus", "fcc_checkout_flow_detail", "id,plan,org,flowstatus", new QFilter[]{qFilter}, null);

        List<Object[]> params = new ArrayList<>(10);
        // One user id and one timestamp are taken before the loop, so every row in the batch gets
        // identical values.
        long currentUserId = UserServiceHelper.getCurrentUserId();
        Date currentDate = new Date();

        // The DataSet is closed once all ids are read, before the update runs.
        try (dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long flowId = row.getLong("id");
                Object[] param = new Object[4];
                param[0] = CheckoutFlowStatusEnum.release.getType();
                param[1] = currentUserId;
                param[2] = currentDate;
                param[3] = flowId;
                params.add(param);
            }
        }
        // The batch is skipped when nothing matched. The returned count is the number of ids
        // collected, not a count reported by the database.
        if (params.size() > 0) {
            DB.executeBatch(DBRoute.of("fi"), update_flow_release_sql, params);
        }

        return params.size();
    }


    /**
     * 设置已生成的拟定状态 - 取消发布
     *
     * @param plan 复制计划
     * @return 返回修改条数
     */
    public static int setUnReleaseFlowStatus(DynamicObject plan) {
        QFilter qFilter = new QFilter("plan", "=", plan.getPkValue());
        String method = plan.getString("method");
        if (CheckoutCycleEnum.MONTH_END.getValue().equals(method)) {
            qFilter.and("flowdate", "=", plan.getDate("month"));
        } else if (CheckoutCycleEnum.DAY_END.getValue().equals(method)) {
            Date latestFlowDate = FccUtil.getLatestFlowDate(plan.getLong("id"));
            qFilter.and("flowdate", "=", latestFlowDate);
        }
        // Mirrors the release path: it selects released rows so they can be set back to confirm.
        qFilter.and("flowstatus", "=", CheckoutFlowStatusEnum.release.getType());

        DataSet dataSet = QueryServiceHelper.queryDataSet("CheckoutFlowFormUtil.setFlowStatus", "fcc_checkout_flow_detail", "id,plan,org,flowstatus", new QFilter[]{qFilter}, null);

        List<Object[]> params = new ArrayList<>(10);
        long currentUserId = UserServiceHelper.getCurrentUserId();
        Date currentDate = new Date();

        try (dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long flowId = row.getLong("id");
                Object[] param = new Object[4];
                param[0] = CheckoutFlowStatusEnum.confirm.getType();
                param[1] = currentUserId;
                param[2] = currentDate;
                param[3] = flowId;
                params.add(param);
            }
        }
        if (params.size() > 0) {
            DB.executeBatch(DBRoute.of("fi"), update_flow_un_release_sql, params);
        }

        return params.size();
    }

    /**
     * 设置已生成的拟定状态 - 取消发布
     *
     * @param flowIds 流程id列表
     */
    public static void setUnReleaseFlowStatus(List<Long> flowIds) {
        // Unlike the plan-based overload, the ids are not checked against their current status.
        // The batch is sent even when the list is empty, and a null list fails at the loop.
        List<Object[]> params = new ArrayList<>(10);
        long currentUserId = UserServiceHelper.getCurrentUserId();
        Date currentDate = new Date();

        for (Long flowId : flowIds) {
            Object[] param = new Object[4];
            param[0] = CheckoutFlowStatusEnum.confirm.getType();
            param[1] = currentUserId;
            param[2] = currentDate;
            param[3] = flowId;
            params.add(param);
        }

        DB.executeBatch(DBRoute.of("fi"), update_flow_un_release_sql, params);

    }


}
