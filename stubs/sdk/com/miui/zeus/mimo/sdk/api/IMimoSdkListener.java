package com.miui.zeus.mimo.sdk.api;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public interface IMimoSdkListener {
	void onSdkInitSuccess();
	void onSdkInitFailed();
}
