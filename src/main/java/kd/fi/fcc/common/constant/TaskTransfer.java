package kd.fi.fcc.common.constant;

/**
 * @Description 任务转交
 */
public class TaskTransfer extends FCCField {

    /**
     * 检查计划
     **/
    public static final String PLAN = "plan";

    /**
     * 转交人
     **/
    public static final String TRANSFEROR = "transferor";

    /**
     * 接收人
     **/
    public static final String RECIPIENT = "recipient";

    /**
     * 转交原因
     **/
    public static final String EXPLAIN = "explain";

    /**
     * 任务转交
     **/
    public static final String TRANSFER_ENTITY = "transferentity";

    /**
     * 检查任务
     **/
    public static final String TASK = "task";

    /**
     * 执行组织
     **/
    public static final String E_ORG = "eorg";

    /**
     * 业务组织
     **/
    public static final String E_BIZORG = "ebizorg";

    /**
     * 任务类型
     **/
    public static final String TASK_TYPE = "tasktype";

    /**
     * 原始系统
     **/
    public static final String SOURCE_SYS = "sourcesys";

    /**
     * 任务条件
     **/
    public static final String TYPE = "type";

    /**
     * 业务核算
     **/
    public static final String BIZ_BOOKTYPE = "bizbooktype";

    /**
     * 任务状态
     **/
    public static final String TASK_STATUS = "taskstatus";

    /** 执行人 **/
    public static final String EXECUTOR = "executor";

    /** 计划执行人 **/
    public static final String Plan_Execution_Tor = "planexecutiontor";

    /** 任务流分录Id **/
    public static final String FLOW_ENTRY_ID = "flowentryid";

    /** 任务流Id **/
    public static final String FLOW_ID = "flowid";

}
