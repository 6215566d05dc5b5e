package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse 0.5.x (com.zhihu.android:matisse, not served): where a photo taken from the
 * picker would be stored and the FileProvider authority that shares it. Kept with the settings;
 * the stand-in picker takes no photos.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
