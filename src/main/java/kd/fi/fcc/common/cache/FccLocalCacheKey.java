/*
 * Builds string cache keys from a CacheKeyPrefix plus any identifiers, joined with '|'. The
 * constructor is private, so getCacheKey is the only way to get an instance. FccMemCache60Sec
 * stores and reads entries under toString(). Two keys built from the same prefix and the same
 * values in the same order produce identical strings.
 */
package kd.fi.fcc.common.cache;

import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

public class FccLocalCacheKey {

    /**
     * 缓存key
     * */
    private final String value ;


    /**
     * 
     * 构造一个CacheKey
     * 
     * @param value 已拼接好的缓存key
     */
    private FccLocalCacheKey(String value){
        this.value = value;
    }

    /**
     * 生成缓存key，格式为 prefix与objects连接起来，之间用'|'隔开
     *
     * @param prefix key前缀
     * @param objects 标识
     */
    public static FccLocalCacheKey getCacheKey(CacheKeyPrefix prefix, Object... objects) {
        if (prefix == null) {
            throw new KDException(new Exception("The cache key prefix cannot be empty!"), BosErrorCode.systemError, new Object[0]);
        }
        // Example: getCacheKey(CHECKOUT_PLAN, 12, "a") yields "CHECKOUT_PLAN|12|a". A null element
        // is appended as the text "null". An empty argument list skips the loop and yields just
        // "CHECKOUT_PLAN".
        if (objects != null) {
            StringBuilder key = new StringBuilder(prefix.name());
            for (Object obj : objects) {
                key.append("|").append(obj);
            }
            return new FccLocalCacheKey(key.toString());
        }
        // This is reached only when the varargs array itself is null.
        return new FccLocalCacheKey(prefix.name());
    }


    @Override
    public String toString() {
        return value;
    }
}
