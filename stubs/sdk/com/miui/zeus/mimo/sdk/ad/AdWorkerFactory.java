package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public final class AdWorkerFactory {
	public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
		AdWorker worker = new AdWorker();
		worker.listener = listener;
		return worker;
	}

	public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String placementId, AdType adType) {
		// Placement ID is dropped here; Mimo loads ads for it.
		return new AdWorker();
	}
}
