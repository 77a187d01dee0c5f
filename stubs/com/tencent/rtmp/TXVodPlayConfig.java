// Stand-in for the VOD SDK's player config (com.tencent.rtmp.TXVodPlayConfig, not rebuilt): holds the
// cache settings the app sets.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;
    public void setCacheFolderPath(String path) { cacheFolderPath = path; }
    public String getCacheFolderPath() { return cacheFolderPath; }
    public void setMaxCacheItems(int count) { maxCacheItems = count; }
    public int getMaxCacheItems() { return maxCacheItems; }
}
