/*
 * Reads the organisation view of a checkout plan and the enabled leaf organisations of a view,
 * which existsFlow uses to limit its check.
 */
package kd.fi.fcc.common.utils;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.fcc.common.constant.EntityName;

public class CheckOutViewUtil {

    /**
     * 获取检查计划的机构视图
     * @param planId 检查计划id
     * @return 机构视图id，没有时为0
     */
    public static long getView(long planId) {
        DynamicObject plan = QueryServiceHelper.queryOne(EntityName.FCC_CHECKOUT_PLAN, "view",
                new QFilter[]{new QFilter("id", "=", planId)});
        return plan == null ? 0L : plan.getLong("view");
    }

    /**
     * 获取机构视图下启用的末级组织
     * @param viewId 机构视图id
     * @return key为机构视图节点id，value含org.id
     */
    public static Map<Object, DynamicObject> getEnableLeafOrgByView(long viewId) {
        QFilter qFilter = new QFilter("view", "=", viewId);
        qFilter.and("isleaf", "=", true);
        qFilter.and("org.enable", "=", "1");
        return BusinessDataServiceHelper.loadFromCache("bos_org_structure", "id,org.id", qFilter.toArray(), null);
    }
}
