/*
 * Stand-in for the platform's session account: the current account id, from setting stub.account.
 */
package kd.bos.dataentity.resource.cache;

public class CacheKeyUtil {

    public static String getAcctId() {
        return System.getProperty("stub.account", "default");
    }
}
