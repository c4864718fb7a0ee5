/*
 * Maps each way a checkout plan is issued to the code stored in the plan's method field.
 */
package kd.fi.fcc.common.enums;

/**
 * @Description 检查计划下达方式（CheckOutPlan.METHOD）
 **/
public enum CheckoutCycleEnum {

    /** 月末 **/
    MONTH_END("1"),

    /** 日末 **/
    DAY_END("2");

    /** 存储值 **/
    private final String value;

    CheckoutCycleEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
