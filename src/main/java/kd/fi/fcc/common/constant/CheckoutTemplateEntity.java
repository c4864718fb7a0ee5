/*
 * Keys for the fcc_checkout_template entity and its editing form. These cover header fields, the
 * taskentry grid with its task, predecessor and date/time columns, buttons for adding child tasks,
 * sorting and moving rows, toolbar actions, and the list control. Most values are lower-case
 * metadata keys. CACHE_IS_NEW ("isNewData") is the camel-case exception and must be used exactly
 * as written. Some names do not match their values: SORT_TASK holds "sortbydate", and MOVE_UP and
 * MOVE_DOWN hold "moveentryup" and "moveentrydown".
 */
package kd.fi.fcc.common.constant;

/**
 * Inherits whatever FCCField declares. START_DATE, END_DATE, START_TIME and END_TIME use the same
 * keys as CheckoutTaskEntity. This lets template rows and task records be read with the same
 * names.
 */
public class CheckoutTemplateEntity extends FCCField {

    /** 实体名*/
    public static final String ENTITY = "fcc_checkout_template";

    /** 准入组织*/
    public static final String CREATE_ORG = "createorg";

    /** 编号*/
    public static final String NUMBER = "number";

    /** 名称*/
    public static final String NAME = "name";

    /** 巡检类型*/
    public static final String CHECKOUT_TYPE = "checkouttype";

    /** 使用说明*/
    public static final String EXPLAIN = "explain";

    /** 模板类型*/
    public static final String TEMP_TYPE = "temptype";

    /** 业务系统*/
    public static final String BIZ_SYSTEM = "bizsystem";

    /** 控制策略*/
    public static final String CTRL_STRATEGY = "ctrlstrategy";

    /** 启用状态*/
    public static final String ENABLE = "enable";

    /** 模板任务*/
    public static final String TASK_ENTRY = "taskentry";

    /** 新增子任务*/
    public static final String NEW_CHILD_TASK = "newchildtask";

    /** 按时间排序*/
    public static final String SORT_TASK = "sortbydate";

    /** 行上移*/
    public static final String MOVE_UP = "moveentryup";

    /** 行下移*/
    public static final String MOVE_DOWN = "moveentrydown";

    /** 任务*/
    public static final String TASK = "task";

    /** 前置任务*/
    public static final String PRE_TASKS = "pretasks";

    /** 开始日期*/
    public static final String START_DATE = "startdate";

    /** 开始时间*/
    public static final String START_TIME = "starttime";

    /** 结束日期*/
    public static final String END_DATE = "enddate";

    /** 结束时间*/
    public static final String END_TIME = "endtime";

    /** 检查执行组*/
    public static final String Checkout_Execu_Group = "checkout_execu_group";

    /** 基础信息*/
    public static final String FS_BASE_INFO = "fs_baseinfo";

    /** 模板控制参数工具栏*/
    public static final String ADV_CONTOOL_BARAP = "advcontoolbarap";

    /** 数据新建标识*/
    public static final String CACHE_IS_NEW = "isNewData";

    /** 新增*/
    public static final String BAR_SAVE = "bar_save";

    /** 编辑*/
    public static final String BAR_MODIFY = "bar_modify";

    /** 删除*/
    public static final String BAR_DELETE = "bar_delete";

    /** 禁用*/
    public static final String BAR_DISABLE = "bar_disable";

    /** 任务类型*/
    public static final String TASK_TYPE = "tasktype";

    /** 列表*/
    public static final String BILL_LIST_TAP = "billlistap";

    /** 任务数据*/
    public static final String TBL_MODIFY = "tblmodify";

}
