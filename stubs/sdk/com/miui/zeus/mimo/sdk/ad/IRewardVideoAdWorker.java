package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

/** Stand-in for Xiaomi's Mimo ad SDK, which no registry serves: a plain working ad. */
public interface IRewardVideoAdWorker {
    void setListener(MimoRewardVideoListener listener);
    void load();
    boolean isReady();
    void show();
}
