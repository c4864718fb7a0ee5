/*
 * Keys for the fcc_checkout_task entity and its forms. These cover data fields, the base-info form
 * id, container ids for operation info, pre-check, parameters, rule engine and attachments,
 * toolbar buttons, and the tree and list controls. Every value must match the entity and form
 * metadata character for character, because the constants are plain strings with no checking.
 * VIRTUAL_TASK_ID is a dotted path, "virtualtask.id". It reads the id of the referenced
 * virtualtask object rather than the object itself.
 */
package kd.fi.fcc.common.constant;

/**
 * Inherits whatever FCCField declares. ENTRY has the same value as CheckoutPreTasks.ENTRY_ENTITY.
 * FS_BASE_INFO, ASVAONAP, BAR_SAVE, BAR_MODIFY and BILL_LIST_TAP repeat values in
 * CheckoutTemplateEntity or CheckoutIntegrationEntity. They are separate copies.
 */
public class CheckoutTaskEntity extends FCCField{
    
    /**实体名*/
    public static final String ENTITY = "fcc_checkout_task";

    /** 集团 */
    public static final String CREATE_ORG = "createorg";

    /** 任务类型 */
    public static final String TASK_TYPE = "tasktype";

    /** 状态 */
    public static final String ENABLE = "enable";

    /** 虚拟流程任务 */
    public static final String VIRTUAL_TASK = "virtualtask";

    /** 虚拟流程任务ID */
    public static final String VIRTUAL_TASK_ID = "virtualtask.id";

    /** 任务说明 */
    public static final String EXPLAIN = "explain";

    /** 业务系统 */
    public static final String BIZ_SYSTEM = "bizsystem";

    /** 编号 */
    public static final String NUMBER = "number";

    /** 名称 */
    public static final String NAME = "name";

    /** 组别 */
    public static final String GROUP = "group";

    /** 开始日期 */
    public static final String START_DATE = "startdate";

    /** 结束日期 */
    public static final String END_DATE = "enddate";

    /** 开始时间 */
    public static final String START_TIME = "starttime";

    /** 结束时间 */
    public static final String END_TIME = "endtime";

    /** 层级 */
    public static final String LEVEL = "level";

    /*********************** 表单Id ************************/

    /** 基本信息表单 */
    public static final String FS_BASE_INFO = "fs_baseinfo";

    /******************** 容器Id *************************/

    /** 操作信息容器 */
    public static final String OPERATION_INFO = "operationinfo";

    /** 前置检查方法 */
    public static final String PRE_SERVICE = "preservice";

    /** 参数设置容器 */
    public static final String ASVAONAP = "advconap";

    /** 规则引擎 */
    public static final String SERVICE = "service";

    /** 附件容器 */
    public static final String ATTACHMENT_PANE_LAP = "attachmentpanelap";

    /** 分录名称 */
    public static final String ENTRY = "entryentity";

    /** 父任务 */
    public static final String PARENT_ID = "parentid";

    /** 新增 */
    public static final String BAR_SAVE = "bar_save";

    /** 编辑 */
    public static final String BAR_MODIFY = "bar_modify";

    /** 删除 */
    public static final String BAR_DELETE = "bar_delete";

    /** 禁用 */
    public static final String BAR_DISABLE = "bar_disable";

    /** 树 */
    public static final String TREE_VIEW = "treeview";

    /** 列表标识 */
    public static final String BILL_LIST_TAP = "billlistap";
    
}
