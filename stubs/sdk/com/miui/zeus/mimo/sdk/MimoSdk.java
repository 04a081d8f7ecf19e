package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

/** Stand-in for Xiaomi's Mimo ad SDK, which no registry serves: a plain working ad. */
public final class MimoSdk {
	public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener) {
		if (appId == null || appId.isEmpty()) {
			listener.onSdkInitFailed();
		} else {
			listener.onSdkInitSuccess();
		}
	}
}
