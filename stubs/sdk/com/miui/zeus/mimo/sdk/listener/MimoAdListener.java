package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public interface MimoAdListener {
	void onAdPresent();
	void onAdClick();
	void onAdDismissed();
	void onAdFailed(String message);
	void onAdLoaded(int count);
	void onStimulateSuccess();
}
