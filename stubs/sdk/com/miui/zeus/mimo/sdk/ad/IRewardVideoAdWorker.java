package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public interface IRewardVideoAdWorker {
	void setListener(MimoRewardVideoListener listener);
	void load();
	boolean isReady();
	void show();
}
