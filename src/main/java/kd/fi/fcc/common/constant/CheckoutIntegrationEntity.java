/*
 * String keys for the check-rule integration configuration: field keys, a form id, a container id,
 * toolbar buttons and list controls. Unlike its sibling constant classes, it extends nothing, so
 * it holds only what is shown. Several values are identical to constants in CheckoutTaskEntity and
 * CheckoutTemplateEntity ("fs_baseinfo", "advconap", "bar_save", "bar_modify"). These are separate
 * copies, so changing one does not change the others.
 */
package kd.fi.fcc.common.constant;

public class CheckoutIntegrationEntity {
    /**
     * 检查规则集成的常量
     */

    /** 序号 **/
    public final static String NUMBER = "number";

    /** 源组织 **/
    public final static String NAME = "name";

    /** 状态**/
    public final static String ENABLE = "enable";

    /** 源系统**/
    public final static String SRC_SYS = "srcsys";

    /** 业务云**/
    public final static String BIZ_CLOUD = "bizcloud";

    /** 业务应用**/
    public final static String BIZ_APP = "bizapp";

    /** 集成平台ID**/
    public final static String ISV_ID = "isvid";

    /** 服务类型**/
    public final static String SERVICE_TYPE = "servicetype";

    /** 服务接口**/
    public final static String SERVICE_INTERFACE = "serviceinterface";

    /** 服务接口类型**/
    public final static String SERVICE_API_TYPE = "serviceapitype";

    /** 交互方式**/
    public final static String SERVICE_METHOD = "servicemethod";

    /** 系统初始参数**/
    public final static String SYS_INITIALIZE = "sysinitialize";

    /**
     * 表单Id
     * */
    /** 参数设置表单**/
    public final static String FS_BASE_INFO = "fs_baseinfo";

    /**
     * 容器Id
     * */
    /** 参数设置容器**/
    public final static String ADVONAP = "advconap";

    /** 新增**/
    public final static String BAR_SAVE = "bar_save";

    /** 编辑**/
    public final static String BAR_MODIFY = "bar_modify";

    /** 刷新**/
    public final static String BAR_REFRESH = "bar_refresh";

    /**
     * Same value as BILL_LIST_TAP in CheckoutTaskEntity and CheckoutTemplateEntity.
     */
    public final static String BILL_LIST_TAP = "billlistap";

    /**
     * Same value as TBL_MODIFY in CheckoutTemplateEntity.
     */
    public final static String TBL_MODIFY = "tblmodify";

    /**
     * The value is just "copy", with no "tbl" prefix like the key above.
     */
    public final static String TBL_COPY = "copy";
}
