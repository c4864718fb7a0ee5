package kd.fi.fcc.common.constant;

/**
 * @Description 检查计划
 **/
public class CheckOutPlan extends FCCField{


    /** 下达方式 **/
    public static final String METHOD = "method";

    /** 计划状态 **/
    public static final String PLAN_STATUS = "planstatus";

    /** 计划是否启用 **/
    public static final String STATUS = "status";

    /** 月份 **/
    public static final String MONTH = "month";

    /** 开始日期 **/
    public static final String START_DATE = "startdate";

    /** 结束日期 **/
    public static final String END_DATE = "enddate";

    /** 计划周期**/
    public static final String DATE_RANGE = "daterange";

    /**发布人**/
    public static final String PUBLISHER = "publisher";

    /**反发布人**/
    public static final String UNPUBLISHER = "unpublisher";

    /**发布时间**/
    public static final String RELEASETIME = "releasetime";

    /**反发布时间**/
    public static final String UNRELEASETIME = "unreleasetime";

    /**未确认任务**/
    public static final String UNCONFIRMEDNUM = "unconfirmednum";

    /**已确认任务**/
    public static final String CONFIRMNUM = "confirmnum";

    /**已下达任务**/
    public static final String RELEASENUM = "releasenum";

    /**已分配组织**/
    public static final String ORGNUM = "orgnum";
}
