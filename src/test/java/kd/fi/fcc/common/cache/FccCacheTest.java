/*
 * Checks three cache helpers: cache keys built from a prefix and ids, FccMemCache60Sec keyed by
 * cache key and current account, and FccLocalCache10, whose entries expire after a configured
 * timeout. The account comes from the stub.account system property. Each test may set it, and the
 * after-each hook clears it.
 */
package kd.fi.fcc.common.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.exception.KDException;
import kd.fi.fcc.common.utils.FccLocalCache10;

class FccCacheTest {

    /**
     * Clearing the property lets a later test read the default account instead of one left behind
     * by this test.
     */
    @AfterEach
    void defaultAccount() {
        System.clearProperty("stub.account");
    }

    @Test
    void cacheKeyJoinsPrefixAndIds() {
        // Parts are joined in order with a bar, and a prefix alone gets no bar. A null prefix
        // throws KDException rather than giving a key.
        assertEquals("CHECKOUT_PLAN|12|a", FccLocalCacheKey.getCacheKey(CacheKeyPrefix.CHECKOUT_PLAN, 12, "a").toString());
        assertEquals("WORKBENCH", FccLocalCacheKey.getCacheKey(CacheKeyPrefix.WORKBENCH).toString());
        assertThrows(KDException.class, () -> FccLocalCacheKey.getCacheKey(null, 1));
    }

    @Test
    void memCacheKeepsValuesPerKeyAndAccount() {
        System.setProperty("stub.account", "acct1");
        FccLocalCacheKey plan1 = FccLocalCacheKey.getCacheKey(CacheKeyPrefix.CHECKOUT_PLAN, 1);
        FccLocalCacheKey plan2 = FccLocalCacheKey.getCacheKey(CacheKeyPrefix.CHECKOUT_PLAN, 2);
        FccMemCache60Sec.put(plan1, "one");
        FccMemCache60Sec.put(plan2, "two");
        // A null value stored under key 3 reads back as null, the same as a key that was never
        // put.
        FccMemCache60Sec.put(FccLocalCacheKey.getCacheKey(CacheKeyPrefix.CHECKOUT_PLAN, 3), null);
        assertEquals("one", FccMemCache60Sec.get(plan1));
        assertEquals("two", FccMemCache60Sec.get(plan2));
        assertNull(FccMemCache60Sec.get(FccLocalCacheKey.getCacheKey(CacheKeyPrefix.CHECKOUT_PLAN, 3)));

        FccMemCache60Sec.remove(plan1);
        assertNull(FccMemCache60Sec.get(plan1));

        // After the account switch, plan2 reads as null, so entries put under one account are not
        // seen from another.
        System.setProperty("stub.account", "acct2");
        assertNull(FccMemCache60Sec.get(plan2));
    }

    @Test
    void localCache10ExpiresAfterConfiguredTimeout() throws InterruptedException {
        // The build sets fcc.localcache.timeout10 to 2 seconds.
        System.setProperty("stub.account", "acct10");
        FccLocalCache10.put("a", "x");
        FccLocalCache10.put("b", "y");
        FccLocalCache10.remove("b");
        assertEquals("x", FccLocalCache10.get("a", String.class));
        assertNull(FccLocalCache10.get("b", String.class));
        // Waiting 2500 ms outlasts the timeout, so entry a is gone even though it was never
        // removed.
        Thread.sleep(2500);
        assertNull(FccLocalCache10.get("a", String.class));
    }
}
