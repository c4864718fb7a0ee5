package kd.fi.fcc.common.constant;

/**
 * @Description 检查任务流
 **/
public class CheckOutFlow extends FCCField {
    
    /**实体名*/
    public static final String ENTITY = "fcc_checkout_flow_detail";

    /** 检查方案 **/
    public static final String PLAN = "plan";

    /** 检查时间 **/
    public static final String FLOW_DATE = "flowdate";

    /** 检查流状态 **/
    public static final String FLOW_STATUS = "flowstatus";

    /** 检查任务下达的数量 **/
    public static final String TASK_NUM = "tasknum";

    /** 确认人 **/
    public static final String CONFIRM_USER = "confirmuser";

    /** 确认时间 **/
    public static final String CONFIRM_TIME = "confirmtime";

    /*填写节点操作人**/
    public static final String CAN_CONFIRM_USER = "canconfirmuser";

    /*填写节点操作时间**/
    public static final String CAN_CONFIRM_TIME = "canconfirmtime";

    /*发布节点操作人*/
    public static final String RELEASE_USER = "releaseuser";

    /*发布节点操作时间*/
    public static final String RELEASE_TIME = "releasetime";

    /*下达节点操作人*/
    public static final String UN_RELEASE_USER = "unreleaseuser";

    /*下达节点操作时间*/
    public static final String UN_RELEASE_TIME = "unreleasetime";

    /**任务信息分录**/
    public static final String TASK_ENTRY = "taskentry";

    /**序号**/
    public static final String SEQ = "seq";

    /**任务编号**/
    public static final String TASK_NUMBER = "tasknumber";

    /**执行组织**/
    public static final String E_ORG = "eorg";

    /**执行业务组织**/
    public static final String E_BIZORG = "ebizorg";

    /**任务条件**/
    public static final String TYPE = "type";

    /**业务核算**/
    public static final String BIZ_BOOKTYPE = "bizbooktype";

    /**执行人**/
    public static final String EXECUTOR = "executor";

    /**主责接单人**/
    public static final String Main_Duty_Tor = "maindutytor";

    /**计划执行人**/
    public static final String PlanExecutionTor = "planexecutiontor";

    /**开始时间**/
    public static final String START_TIME = "starttime";

    /**结束时间**/
    public static final String END_DATE = "endtime";
    /**开始日期**/
    public static final String START_DAY_TIME = "startdaytime";

    /**结束日期**/
    public static final String END_DAY_TIME = "enddaytime";

    /**任务状态**/
    public static final String TASK_STATUS = "taskstatus";

    /**是否延期**/
    public static final String ISDELAY = "isdelay";

    /**实际开始时间**/
    public static final String TRUE_START_TIME = "truestarttime";

    /**实际结束时间**/
    public static final String TRUE_END_TIME = "trueendtime";

    /**检查说明**/
    public static final String CHECKOUT_EXPLAIN = "checkoutexplain";

    /**附件*/
    public static final String ATTACHMENT = "attachment";
    

}
