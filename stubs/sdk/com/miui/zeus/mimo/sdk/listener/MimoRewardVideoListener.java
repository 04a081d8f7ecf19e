package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public interface MimoRewardVideoListener extends MimoAdListener {
	void onVideoStart();
	void onVideoPause();
	void onVideoComplete();
}
