/*
 * Central list of entity ids for this module. Several values are repeated as ENTITY in other
 * constant classes: fcc_checkout_task, fcc_checkout_template, fcc_checkout_flow_detail and
 * fcc_checkout_pretasks. Each pair must stay equal, because the two copies are not linked.
 */
package kd.fi.fcc.common.constant;

/**
 * Holds only ids, with no field keys, and does not extend FCCField.
 */
public class EntityName {
    /**原始系统*/
    public static final String FCC_SOURCE_SYSTEM = "fcc_sourcesys";

    /**业务系统**/
    public static final String FCC_BIZ_SYSTEM = "fcc_bizsystem";

    /**
     * 财务内控-针对的表名
     */
    /** 检查任务*/
    public static final String FCC_CHECKOUT_TASK = "fcc_checkout_task";

    /** 检查模板*/
    public static final String FCC_CHECKOUT_TEMPLATE = "fcc_checkout_template";

    /**检查规则集成配置**/
    public static final String FCC_CHECKOUT_INTEGRATION = "fcc_checkout_integration";

    /**人员配置**/
    public static final String FCC_CHECKOUT_USER = "fcc_checkout_user";

    /**检查任务流**/
    public static final String FCC_CHECKOUT_TASK_FLOW_DETAIL = "fcc_checkout_flow_detail";

    /**任务流前置任务**/
    public static final String FCC_CHECKOUT_PRE_TASKS = "fcc_checkout_pretasks";

    /**检查计划*/
    public static final String FCC_CHECKOUT_PLAN = "fcc_checkout_plan";

    /**检查任务执行日志*/
    public static final String FCC_EXECUTE_TASK_LOG = "fcc_execute_task_log";

    /**检查视图*/
    public static final String FCC_CHECKOUT_VIEW="fcc_checkout_view";

    /**任务转交*/
    public static final String FCC_TASK_TRANSFER = "fcc_task_transfer";

}
