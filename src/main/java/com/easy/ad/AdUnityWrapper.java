/*
 * Lets the game drive one ad backend through static calls: init finds every concrete BaseEasyAd
 * under com.talletra, and the other calls forward to the one it kept. Until a backend has been
 * made, load and show calls are dropped and the isReady calls return false, so the game may call
 * them in any order without a null check.
 */
package com.easy.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easy.utils.ClassUtils;
import com.easy.utils.CustomListener;

import java.util.ArrayList;

/**
 * A static facade; all state is shared process-wide.
 */
public final class AdUnityWrapper {
	/**
	 * Holds the last backend constructed; if a later class throws InstantiationException or
	 * IllegalAccessException, the earlier one is kept.
	 */
	static BaseEasyAd adInstance = null;
	static Activity mContext;
	static boolean inited = false;

	/**
	 * The context must be an Activity. The backends are found and kept as in PayUnityWrapper.init.
	 */
	public static void init(final Context context, String appId, String appKey, CustomListener initCallback) {
		// Any context other than an Activity fails here with ClassCastException, before any
		// backend is looked for.
		mContext = (Activity) context;
		Log.v("AdWrapper", "ad wrapper init...");
		ArrayList<Class> arrayList = ClassUtils.getClassInheritFromAbstract(BaseEasyAd.class, context.getPackageCodePath(), "com.talletra");
		// With no matching class, inited stays false and every later call is a no-op.
		for (Class c : arrayList) {
			try {
				adInstance = (BaseEasyAd) c.newInstance();
				adInstance.init(mContext, appId, appKey, initCallback);
				// Set once a backend's init returns, whatever it reports to initCallback, so an
				// init that ends in OnFail still lets later calls through.
				inited = true;
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	// Ad calls are posted to the UI thread. The isReady calls run on the calling thread.
	private static void runOnUiThread(Runnable call) {
		if (inited) {
			mContext.runOnUiThread(call);
		}
	}

	public static void initInterstitial(final String placementId) {
		runOnUiThread(() -> adInstance.initInterstitial(placementId));
	}

	public static void loadInterstitial(final String placementId) {
		runOnUiThread(() -> adInstance.loadInterstitial(placementId));
	}

	public static boolean isReadyInterstitial() {
		// The && keeps a call made before init from touching the null adInstance.
		return inited && adInstance.isReadyInterstitial();
	}

	public static void showInterstitial(final CustomListener finishListener, final CustomListener showListener) {
		runOnUiThread(() -> adInstance.showInterstitial(finishListener, showListener));
	}

	public static void initRewardVideo(final String placementId) {
		runOnUiThread(() -> adInstance.initRewardVideo(placementId));
	}

	public static void loadRewardVideo(final String placementId) {
		runOnUiThread(() -> adInstance.loadRewardVideo(placementId));
	}

	public static boolean isReadyRewardVideo() {
		return inited && adInstance.isReadyRewardVideo();
	}

	public static void showRewardVideo(final CustomListener finishListener, final CustomListener showListener) {
		runOnUiThread(() -> adInstance.showRewardVideo(finishListener, showListener));
	}
}
