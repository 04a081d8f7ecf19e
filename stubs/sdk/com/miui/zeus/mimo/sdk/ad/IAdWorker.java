package com.miui.zeus.mimo.sdk.ad;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public interface IAdWorker {
	void load(String placementId);
	boolean isReady();
	void show();
}
