/*
 * Wraps a local in-memory cache region named "fcc" for the current account id. Its timeout and
 * item limit come from configuration, with defaults of 10 and 1000000. Every call fetches or
 * creates the region for the account id in effect, so each account's entries stay apart.
 */
package kd.fi.fcc.common.utils;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.bos.util.ConfigurationUtil;

public class FccLocalCache10 {
    private static final CacheConfigInfo cacheConfig = new CacheConfigInfo();

    static {
        //10秒
        cacheConfig.setTimeout(ConfigurationUtil.getInteger("fcc.localcache.timeout10", 10));
        cacheConfig.setMaxItemSize(ConfigurationUtil.getInteger("fcc.localcache.maxitemsize10", 1000000));
    }


    /**
     * <pre>
     * 描述: 保存到本地缓存
     * </pre>
     * @param key
     * @param content
     */
    public static void put(String key, Object content) {
        // Null content is never stored, so a null from get means the key is absent or has expired.
        if (content != null) {
            CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "fcc", cacheConfig).put(key, content);
        }
    }

    public static void remove(String key) {
        CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "fcc", cacheConfig).remove(new String[]{key});
    }

    /**
     * <pre>
     * 描述: 获取item信息
     * </pre>
     * @param key
     * @param clazz 返回类型
     * @return
     */
    public static <T> T get(String key, Class<T> clazz) {
        // The cast is unchecked: a value of another type fails only where the caller uses the
        // result.
        return (T) CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "fcc", cacheConfig).get(key);
    }
}
