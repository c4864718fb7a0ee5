/*
 * Field keys for the fcc_checkout_pretasks entity. FLOW_ID and TASK_ROW_ID tie a record to a flow
 * and to one row of its task entry. ENTRY_ENTITY rows hold the predecessor tasks.
 */
package kd.fi.fcc.common.constant;

/**
 * Many values repeat CheckOutFlow keys, such as seq, tasknumber, ebizorg, type, bizbooktype and
 * starttime, but they are separate constants.
 */
public class CheckoutPreTasks extends FCCField{
    
    /**实体名*/
    public static final String ENTITY = "fcc_checkout_pretasks";

    /**任务流ID**/
    public static final String FLOW_ID = "flowid";

    /**任务流关联的任务行的ID**/
    public static final String TASK_ROW_ID = "taskrowid";

    /**序号**/
    public static final String SEQ = "seq";

    /**前置任务分录**/
    public static final String ENTRY_ENTITY = "entryentity";

    /**任务编号**/
    public static final String TASK_NUMBER = "tasknumber";

    /**执行业务组织**/
    public static final String E_BIZORG = "ebizorg";

    /**任务条件**/
    public static final String TYPE = "type";

    /**业务核算**/
    public static final String BIZ_BOOKTYPE = "bizbooktype";

    /**检查开始时间**/
    public static final String START_TIME = "starttime";

    /**检查结束时间**/
    public static final String END_TIME = "endtime";

    /**开始日期**/
    public static final String START_DAY_TIME = "startdaytime";

    /**结束日期**/
    public static final String END_DAY_TIME = "enddaytime";

    /**任务流前置任务id**/
    public static final String OTHER_TASK_ID = "othertaskid";

}
