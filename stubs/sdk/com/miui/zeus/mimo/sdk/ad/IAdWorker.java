package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for Xiaomi's Mimo ad SDK, which no registry serves: a plain working ad. */
public interface IAdWorker {
    void load(String placementId);
    boolean isReady();
    void show();
}
