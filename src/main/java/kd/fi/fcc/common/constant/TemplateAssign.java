/*
 * Keys for the fcc_template_assign form: template list, organisation list and selector control.
 */
package kd.fi.fcc.common.constant;

/**
 * ENTRY holds the entity id itself, not an entry key.
 */
public class TemplateAssign extends FCCField {

    /**
     * 实体
     * */
    public static final String ENTRY = "fcc_template_assign";

    /**
     * 任务模板
     * */
    public static final String TEMPLATE_LIST = "templatelist";

    /**
     * 组织列表
     * */
    public static final String ORG_LIST = "orglist";

    /**
     * 选人控件
     * */
    public static final String F7_SELECT = "f7selectedlistap";
}
