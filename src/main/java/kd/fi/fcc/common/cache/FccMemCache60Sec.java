/*
 * A short-lived local memory cache for the fcc region, with put, get and remove as static methods.
 * Every call looks up the cache through CacheFactory, using the current account id, region "fcc"
 * and one shared config. Entries are therefore separated per account. The static block fills in
 * the config before any method can run.
 */
package kd.fi.fcc.common.cache;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;

/**
 * description: 默认60 ,适用于短暂数据缓存
 *
 */
public class FccMemCache60Sec {

    private static final CacheConfigInfo cacheConfig = new CacheConfigInfo();


    /**
     * 缓存60秒
     * */
    static {
        cacheConfig.setTimeout(60);
        //最大条目 100条
        cacheConfig.setMaxMemSize(100);
    }


    public static void put(FccLocalCacheKey key ,Object value){
        // Null values are never stored, so a null from get means the key is absent or has expired.
        if (value != null) {
            CacheFactory
                    .getCommonCacheFactory()
                    .$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "fcc", cacheConfig)
                    .put(key.toString(), value);
        }
    }

    public static void remove(FccLocalCacheKey key){
        CacheFactory
                .getCommonCacheFactory()
                .$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "fcc", cacheConfig)
                .remove(new String[]{ key.toString() });
    }

    /**
     * The cast is unchecked. A caller that names the wrong T gets a ClassCastException where it
     * assigns the result, not here.
     */
    public static <T> T get(FccLocalCacheKey key) {
        return (T)CacheFactory.getCommonCacheFactory()
                .$getOrCreateLocalMemoryCache(
                        CacheKeyUtil.getAcctId(),
                        "fcc",
                        cacheConfig)
                .get(key.toString());
    }
}
