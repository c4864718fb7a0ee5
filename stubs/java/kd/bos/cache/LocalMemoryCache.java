/*
 * Stand-in for the platform's local memory cache region, handing on to Caffeine.
 */
package kd.bos.cache;

import java.time.Duration;
import java.util.List;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

public class LocalMemoryCache {

    private final Cache<String, Object> cache;

    LocalMemoryCache(CacheConfigInfo config) {
        Caffeine<Object, Object> builder = Caffeine.newBuilder().executor(Runnable::run)
                .expireAfterWrite(Duration.ofSeconds(config.getTimeout()));
        if (config.getMaxItemSize() > 0) {
            builder.maximumSize(config.getMaxItemSize());
        }
        cache = builder.build();
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        return cache.getIfPresent(key);
    }

    public void remove(String[] keys) {
        cache.invalidateAll(List.of(keys));
    }
}
