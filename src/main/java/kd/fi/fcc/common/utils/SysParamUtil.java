/*
 * Reads AI system parameters from ai_sysparam by key, caching each result in FccLocalCache10 under
 * a prefixed key. A missing row is cached as the NULL marker, so repeated lookups for an absent
 * key skip the query.
 */
package kd.fi.fcc.common.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 *
 * 系统参数工具类
 *
 */
public class SysParamUtil {

    private static final String NAME = "key";
    private static final String VALUE = "value";

    private static final String NULL = "NULL";

    public static String getAIParamFromCache(String key) {
        String cacheKey = "FI.FCC.AISysParam" + key;
        String value = FccLocalCache10.get(cacheKey, String.class);
        if (null == value) {
            DynamicObject obj = QueryServiceHelper.queryOne(
                    "ai_sysparam",
                    VALUE,
                    new QFilter[]{
                            new QFilter(NAME, "=", key)});
            if (null != obj) {
                value = obj.getString(VALUE);
                FccLocalCache10.put(cacheKey, value);
            } else {
                // The marker lets a cached miss be told apart from a key never looked up, which
                // get reports as null.
                FccLocalCache10.put(cacheKey, NULL);
            }
        }
        // Both a cached miss and a stored value literally equal to "NULL" come back as null.
        if(NULL.equals(value)){
            return null;
        }
        return value;
    }

    public static String getAIParamFromCache(String key,String defaultValue) {
        String value = getAIParamFromCache(key);
        // The default applies whenever the lookup yields null, including a stored "NULL" value.
        if(value == null){
            return defaultValue;
        }
        return value;
    }

}
