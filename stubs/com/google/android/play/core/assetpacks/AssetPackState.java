package com.google.android.play.core.assetpacks;

/**
 * Stands in for Play Asset Delivery's AssetPackState (com.google.android.play:asset-delivery, not
 * served): one pack's state as V4.c_2 reports it. The app reads it under its R8 names: f() is
 * name(), g() status(), c() bytesDownloaded(), h() totalBytesToDownload(), d() errorCode().
 * Statuses are Play's AssetPackStatus values (1 pending, 2 downloading, 3 transferring,
 * 4 completed, 5 failed, 6 canceled, 8 not installed).
 */
public class AssetPackState {
    private final String name;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public String f() {
        return name;
    }

    public int g() {
        return status;
    }

    public long c() {
        return bytesDownloaded;
    }

    public long h() {
        return totalBytesToDownload;
    }

    public int d() {
        return errorCode;
    }
}
