/*
 * Abstract backend for the ad facade: AdUnityWrapper creates one and calls init, then forwards the
 * interstitial and reward-video calls to it. It makes the isReady queries on the game's thread and
 * the other calls on the UI thread. Results go back through the CustomListener objects the game
 * passed in.
 */
package com.easy.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.easy.utils.CustomListener;

/**
 * Contract for a channel ad backend. AdUnityWrapper creates subclasses by reflection, so each
 * needs a public no-argument constructor.
 */
public abstract class BaseEasyAd {
	/**
	 * Set only by the base init; a subclass that overrides init must call super.init or set this
	 * field itself.
	 */
	protected Activity mActivity;
	protected CustomListener interstitialShowCallback;
	protected CustomListener interstitialFinishCallback;
	protected CustomListener videoShowCallback;
	protected CustomListener videoFinishCallback;

	/**
	 * The base ignores appId, appKey and initCallback and never invokes the callback, so a
	 * subclass must report OnSuccess or OnFail itself.
	 */
	public void init(Activity activity, String appId, String appKey, CustomListener initCallback) {
		mActivity = activity;
	}

	/**
	 * No-op by default; only a backend with a splash ad needs to override it.
	 */
	public void showSplash(String placementId) {
	}

	public abstract void onPermissionRequired();
	public abstract void onActivityCreated(Bundle bundle);
	public abstract void onActivityStarted();
	public abstract void onActivityResumed();
	public abstract void onActivityPaused();
	public abstract void onActivityStopped();
	public abstract void onActivitySaveInstanceState(Bundle bundle);
	public abstract void onActivityDestroyed();
	public abstract void initInterstitial(String placementId);
	public abstract void loadInterstitial(String placementId);
	public abstract boolean isReadyInterstitial();
	public abstract void showInterstitial(CustomListener finishListener, CustomListener showListener);
	public abstract void initRewardVideo(String placementId);
	public abstract void loadRewardVideo(String placementId);
	public abstract boolean isReadyRewardVideo();
	public abstract void showRewardVideo(CustomListener finishListener, CustomListener showListener);
	public abstract void initNativeAd(String placementId);
	public abstract boolean isReadyNativeAd();
	public abstract void showNativeAd();
	public abstract void onNativeAdClicked();
	public abstract void initVideoInterstitial(String placementId);
	public abstract void loadVideoInterstitial(String placementId);
	public abstract boolean isVideoInterstitialReady();
	public abstract void showVideoInterstitial(CustomListener finishListener, CustomListener showListener);
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
