/*
 * Stand-in for the platform's user service: the current user id, from setting stub.user.
 */
package kd.bos.servicehelper.user;

public class UserServiceHelper {

    public static long getCurrentUserId() {
        return Long.getLong("stub.user", 1L);
    }
}
