/*
 * Stand-in for the platform's local cache settings: entries live timeout seconds after they are
 * put, at most maxItemSize of them are held (none set: no limit). The stand-in measures no memory,
 * so maxMemSize sets no limit.
 */
package kd.bos.cache;

public class CacheConfigInfo {

    private int timeout;
    private int maxItemSize;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMaxItemSize() {
        return maxItemSize;
    }

    public void setMaxItemSize(int maxItemSize) {
        this.maxItemSize = maxItemSize;
    }

    public void setMaxMemSize(int maxMemSize) {
    }
}
