package kd.fi.fcc.common.constant;

/**
 * @Description 财务检查实体字段常量的公共父类
 **/
public class FCCField {
}
