/*
 * Ad provider on the Mimo SDK that serves interstitial and rewarded video ads; native and
 * video-interstitial calls do nothing, and splash only defers to the base class. init first
 * secures the phone-state permission, then initializes the SDK, reporting either failure to the
 * caller. Each ad type's worker stays null until its init method runs, so init must come before
 * load, ready checks or show. Show calls store the caller's listeners in inherited callback
 * fields, and the SDK listeners fire them when an ad appears or is dismissed.
 */
package com.talletra.xiaomi;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.easy.ad.BaseEasyAd;
import com.easy.utils.CustomListener;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class XiaomiAd extends BaseEasyAd {
	final String TAG = "ad";

	final String APP_KEY = "fake_app_key";
	final String APP_TOKEN = "fake_app_token";
	IAdWorker interstitialWorker = null;
	IRewardVideoAdWorker rewardVideoWorker = null;
	/**
	 * Cleared before each rewarded show and set by onVideoComplete; onAdDismissed reads it to
	 * choose success or failure on the finish callback.
	 */
	boolean mVideoCompleted = false;

    public XiaomiAd() {

    }

	@Override
	public void onPermissionRequired() {

	}

	@Override
    public void init(Activity activity, final String appid, String appKey, final CustomListener initCallback) {
        // SDK init starts only after the permission is granted or not needed, and a refusal
        // reports OnFail without trying the SDK; the appKey parameter is not passed on, the SDK
        // gets APP_KEY and APP_TOKEN.
        super.init(activity, appid, appKey, initCallback);
		requestPermission(mActivity, new CustomListener() {
			@Override
			public void OnSuccess() {
				executeInit(mActivity, appid, APP_KEY, APP_TOKEN, new CustomListener() {
					@Override
					public void OnSuccess() {
						Log.e(TAG, "Init success");
						initCallback.OnSuccess();
					}

					@Override
					public void OnFail() {
						Log.e(TAG, "Init fail");
						initCallback.OnFail();
					}
				});
			}

			@Override
			public void OnFail() {
				initCallback.OnFail();
			}
		});
    }

	/**
	 * Below API 23 permissions are granted at install time, so the listener succeeds at once. From
	 * API 23 on, an ungranted READ_PHONE_STATE is requested through a fragment with no view, whose
	 * result callback reports success or failure. The context must be an Activity for the fragment
	 * to be added.
	 */
	void requestPermission(Context context, final CustomListener requestListener) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
					!= PackageManager.PERMISSION_GRANTED) {
				//初始化之前，我们需要向用户申请打开手机状态权限
				PermissionFragment fragment = new PermissionFragment();
				fragment.requestListener = requestListener;
				((Activity) context).getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
				// commitNow on the line above attaches the fragment synchronously, and a framework
				// fragment must be attached to an activity before it can request permissions;
				// request code 0 is not checked in the result.
				fragment.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);

			} else {
				requestListener.OnSuccess();
			}
		} else {
			requestListener.OnSuccess();
		}
	}

	/**
	 * The activity hands a permission result only to itself or to the fragment that asked for it.
	 */
	public static class PermissionFragment extends Fragment {
		CustomListener requestListener;

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
			// Only the first result is read, matching the single permission requested; an empty
			// array, which an interrupted request produces, counts as a failure.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				requestListener.OnSuccess();
			} else {
				requestListener.OnFail();
			}
		}
	}

	void executeInit(Context context, String appid, String appKey, String appToken, final CustomListener initListener) {
		MimoSdk.init(context, appid, appKey, appToken, new IMimoSdkListener() {
			@Override
			public void onSdkInitSuccess() {
				Log.d(TAG, "xiaomi ad init success");
				initListener.OnSuccess();
			}

			@Override
			public void onSdkInitFailed() {
				Log.d(TAG, "xiaomi ad init failed");
				initListener.OnFail();
			}
		});
	}

	@Override
	public void showSplash(String placementId) {
		super.showSplash(placementId);

	}

	@Override
	public void onActivityCreated(Bundle bundle) {

	}

	@Override
	public void onActivityStarted() {

	}

	@Override
	public void onActivityResumed() {

	}

	@Override
	public void onActivityPaused() {

	}

	@Override
	public void onActivityStopped() {

	}

	@Override
	public void onActivitySaveInstanceState(Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed() {

	}

	@Override
	public void initInterstitial(final String placementId) {
		try {
			// The worker uses the activity's decor view as its container; placementId is not used
			// here but given to load. If creation throws, interstitialWorker stays null and later
			// load, ready and show calls end in their own catch blocks.
			interstitialWorker = AdWorkerFactory.getAdWorker(mActivity, (ViewGroup) mActivity.getWindow().getDecorView(), new MimoAdListener() {
				@Override
				public void onAdPresent() {
					Log.d(TAG, "Interstitial onAdPresent");
					// Null until the first showInterstitial that finds an ad ready; after that it
					// holds the listeners from the latest such show.
					if (interstitialShowCallback != null) {
						interstitialShowCallback.OnSuccess();
					}
				}

				@Override
				public void onAdClick() {
					Log.d(TAG, "Interstitial onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.d(TAG, "Interstitial onAdDismissed");
					if (interstitialFinishCallback != null) {
						interstitialFinishCallback.OnSuccess();
					}
				}

				// Failures are only logged, so neither stored listener hears about a failed load
				// or show.
				@Override
				public void onAdFailed(String s) {
					Log.d(TAG, "Interstitial onAdFailed: " + s);
				}

				@Override
				public void onAdLoaded(int i) {
					Log.d(TAG, "Interstitial onAdLoaded:" + i);
				}

				@Override
				public void onStimulateSuccess() {
					Log.d(TAG, "Interstitial onStimulateSuccess");
				}
			}, AdType.AD_INTERSTITIAL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadInterstitial(String placementId) {
		try {
			interstitialWorker.load(placementId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isReadyInterstitial() {
		try {
			return interstitialWorker.isReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void showInterstitial(CustomListener finishListener, CustomListener showListener) {
		try {
			// The listeners are replaced only when an ad is ready; otherwise the call does nothing
			// and the given listeners are never invoked.
			if (isReadyInterstitial()) {
				interstitialFinishCallback = finishListener;
				interstitialShowCallback = showListener;
				interstitialWorker.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initRewardVideo(final String placementId) {
		try {
			// Unlike the interstitial, the reward worker is bound to placementId when created, and
			// its load takes no id.
			rewardVideoWorker = AdWorkerFactory.getRewardVideoAdWorker(mActivity, placementId, AdType.AD_REWARDED_VIDEO);
			rewardVideoWorker.setListener(new MimoRewardVideoListener() {
				@Override
				public void onVideoStart() {
					Log.d(TAG, "RewardVideo onVideoStart");
				}

				@Override
				public void onVideoPause() {
					Log.d(TAG, "RewardVideo onVideoPause");
				}

				@Override
				public void onVideoComplete() {
					Log.d(TAG, "RewardVideo onVideoComplete");
					mVideoCompleted = true;
				}

				@Override
				public void onAdPresent() {
					Log.d(TAG, "RewardVideo onAdPresent");
					if (videoShowCallback != null) {
						videoShowCallback.OnSuccess();
					}
				}

				@Override
				public void onAdClick() {
					Log.d(TAG, "RewardVideo onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.d(TAG, "RewardVideo onAdDismissed");
					// Example: a dismissal after onVideoComplete gives the finish listener
					// OnSuccess; closing midway leaves the flag false from showRewardVideo and
					// gives OnFail.
					if (mVideoCompleted) {
						if (videoFinishCallback != null) {
							videoFinishCallback.OnSuccess();
						}
					} else {
						if (videoFinishCallback != null) {
							videoFinishCallback.OnFail();
						}
					}
					// Loads a new ad right after each dismissal, with the placementId captured
					// from initRewardVideo, so a later show may find one ready.
					loadRewardVideo(placementId);
				}

				@Override
				public void onAdFailed(String s) {
					Log.d(TAG, "RewardVideo onAdFailed:" + s);
				}

				@Override
				public void onAdLoaded(int i) {
					Log.d(TAG, "RewardVideo onAdLoaded:" + i);
				}

				@Override
				public void onStimulateSuccess() {
					Log.d(TAG, "RewardVideo onStimulateSuccess");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadRewardVideo(String placementId) {
		try {
			// The placementId argument is unused because the worker already carries the id given
			// at creation.
			rewardVideoWorker.load();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isReadyRewardVideo() {
		// Requires initRewardVideo to have created the worker; unlike the other reward methods,
		// nothing here catches an exception.
		return rewardVideoWorker.isReady();
	}

	@Override
	public void showRewardVideo(CustomListener finishListener, CustomListener showListener) {
		try {
			if (rewardVideoWorker.isReady()) {
				videoFinishCallback = finishListener;
				videoShowCallback = showListener;
				// Cleared before show so that a completion from an earlier video cannot count for
				// this one.
				mVideoCompleted = false;
				rewardVideoWorker.show();
			} else {
				// When no ad is ready a load starts instead; the listeners are neither stored nor
				// called, so the caller must try again later.
				rewardVideoWorker.load();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initNativeAd(String placementId) {

	}

	@Override
	public boolean isReadyNativeAd() {
		return false;
	}

	@Override
	public void showNativeAd() {

	}

	@Override
	public void onNativeAdClicked() {

	}

	@Override
	public void initVideoInterstitial(String placementId) {

	}

	@Override
	public void loadVideoInterstitial(String placementId) {

	}

	@Override
	public boolean isVideoInterstitialReady() {
		return false;
	}

	@Override
	public void showVideoInterstitial(CustomListener finishListener, CustomListener showListener) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
