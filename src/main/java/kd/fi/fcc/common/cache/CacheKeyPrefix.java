/*
 * Each constant's name() becomes the leading segment of every FccLocalCacheKey string.
 */
package kd.fi.fcc.common.cache;

public enum CacheKeyPrefix {
    CHECKOUT_PLAN,  //检查计划
    WORKBENCH,  //工作台
    CHECKOUT_FLOW_DETAIL  ;//检查任务流
}
