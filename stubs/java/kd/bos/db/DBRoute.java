/*
 * Stand-in for the platform's database route. The stand-in has one database, so the name is
 * only kept.
 */
package kd.bos.db;

public record DBRoute(String name) {

    public static DBRoute of(String name) {
        return new DBRoute(name);
    }
}
