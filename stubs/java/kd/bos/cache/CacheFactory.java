/*
 * Stand-in for the platform's cache factory: one local memory cache per account and region,
 * created with the settings of its first request.
 */
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFactory {

    private static final CacheFactory COMMON = new CacheFactory();

    private final Map<String, LocalMemoryCache> caches = new ConcurrentHashMap<>();

    public static CacheFactory getCommonCacheFactory() {
        return COMMON;
    }

    public LocalMemoryCache $getOrCreateLocalMemoryCache(String account, String region, CacheConfigInfo config) {
        return caches.computeIfAbsent(account + "|" + region, key -> new LocalMemoryCache(config));
    }
}
