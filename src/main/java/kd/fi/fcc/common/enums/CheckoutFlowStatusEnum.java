/*
 * Maps the confirmed and released checkout flow statuses to the one-letter codes stored in the
 * flow status field.
 */
package kd.fi.fcc.common.enums;

/**
 * @Description 检查任务流状态（CheckOutFlow.FLOW_STATUS）
 **/
public enum CheckoutFlowStatusEnum {

    /** 已确认 **/
    confirm("B"),

    /** 已发布 **/
    release("C");

    /** 存储值 **/
    private final String type;

    CheckoutFlowStatusEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
