/*
 * Drives AdUnityWrapper against XiaomiAd, the one ad backend found under com.talletra, on top of
 * the Mimo SDK classes, and records every listener outcome in heard, in order. The test runs on
 * the main thread, so Activity.runOnUiThread runs each forwarded call before returning, and heard
 * can be checked on the next line. The wrapper's state is static, so reset clears it before each
 * test.
 */
package com.easy.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.easy.utils.CustomListener;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUnityWrapperTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final List<String> heard = new ArrayList<>();

	/**
	 * Names each listener so heard shows which one fired and with which outcome.
	 */
	private CustomListener listener(final String name) {
		return new CustomListener() {
			@Override public void OnSuccess() { heard.add(name + " OnSuccess"); }
			@Override public void OnFail() { heard.add(name + " OnFail"); }
		};
	}

	@Before
	public void reset() {
		AdUnityWrapper.adInstance = null;
		AdUnityWrapper.mContext = null;
		AdUnityWrapper.inited = false;
	}

	private void initWithPermission(String appId) {
		// Granting READ_PHONE_STATE first lets init finish at once, without a permission request.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		AdUnityWrapper.init(activity, appId, "key", listener("init"));
	}

	@Test
	public void initWithAnEmptyAppIdFails() {
		// An empty app id makes MimoSdk.init report failure, which reaches the init listener as
		// OnFail.
		initWithPermission("");
		assertEquals(List.of("init OnFail"), heard);
	}

	@Test
	public void initWithoutThePermissionGoesOnOnceTheUserGrantsIt() {
		AdUnityWrapper.init(activity, "app", "key", listener("init"));
		assertEquals(List.of(), heard);
		// Without the permission, init only starts a request: Robolectric records
		// requestPermissions as an activity started for result, and nothing is heard yet.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Feeds back a grant through the PackageManager extras that Activity reads for a
		// permission result; init then goes on and reports OnSuccess.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.READ_PHONE_STATE})
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED}));
		assertEquals(List.of("init OnSuccess"), heard);
	}

	@Test
	public void nothingHappensBeforeInit() {
		AdUnityWrapper.initInterstitial("p");
		AdUnityWrapper.showRewardVideo(listener("finish"), listener("show"));
		// Both queries return false without reaching the null adInstance.
		assertFalse(AdUnityWrapper.isReadyInterstitial());
		assertFalse(AdUnityWrapper.isReadyRewardVideo());
		assertEquals(List.of(), heard);
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		initWithPermission("app");
		AdUnityWrapper.initInterstitial("inter");
		// A show before any load produces no callbacks, since the worker shows only when ready.
		AdUnityWrapper.showInterstitial(listener("finish"), listener("show"));
		AdUnityWrapper.loadInterstitial("inter");
		assertTrue(AdUnityWrapper.isReadyInterstitial());
		// One show gives show OnSuccess when the ad is presented, then finish OnSuccess when it is
		// dismissed, and leaves no ad ready until the next load.
		AdUnityWrapper.showInterstitial(listener("finish"), listener("show"));
		assertFalse(AdUnityWrapper.isReadyInterstitial());
		assertEquals(List.of("init OnSuccess", "show OnSuccess", "finish OnSuccess"), heard);
	}

	@Test
	public void rewardVideoRewardsACompletedVideoAndReloads() {
		initWithPermission("app");
		AdUnityWrapper.initRewardVideo("reward");
		// Three shows give only two show/finish pairs, though isReady is true after the first: the
		// first plays nothing, and the third plays only because the video completed by the second
		// is reloaded.
		AdUnityWrapper.showRewardVideo(listener("finish"), listener("show"));
		assertTrue(AdUnityWrapper.isReadyRewardVideo());
		AdUnityWrapper.showRewardVideo(listener("finish"), listener("show"));
		AdUnityWrapper.showRewardVideo(listener("finish"), listener("show"));
		assertEquals(List.of("init OnSuccess", "show OnSuccess", "finish OnSuccess", "show OnSuccess", "finish OnSuccess"), heard);
	}

	@Test
	public void rewardVideoDismissedBeforeCompletionFails() throws Exception {
		initWithPermission("app");
		AdUnityWrapper.initRewardVideo("reward");
		AdUnityWrapper.loadRewardVideo("reward");
		// Reads XiaomiAd's private worker and the listener it registered, so the test can sit
		// between them.
		IRewardVideoAdWorker worker = (IRewardVideoAdWorker) field(AdUnityWrapper.adInstance, "rewardVideoWorker");
		MimoRewardVideoListener registered = (MimoRewardVideoListener) field(worker, "listener");
		// the player skips the video: its completion never reaches XiaomiAd
		worker.setListener((MimoRewardVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {MimoRewardVideoListener.class},
				(proxy, method, args) -> method.getName().equals("onVideoComplete") ? null : method.invoke(registered, args)));
		// The proxy forwards every call except onVideoComplete and still implements
		// MimoRewardVideoListener, so the worker sends it the video callbacks. Without completion
		// the finish listener gets OnFail, and a video is ready again afterwards.
		AdUnityWrapper.showRewardVideo(listener("finish"), listener("show"));
		assertEquals(List.of("init OnSuccess", "show OnSuccess", "finish OnFail"), heard);
		assertTrue(AdUnityWrapper.isReadyRewardVideo());
	}

	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the owner's own class, not its superclasses, so the field
		// must be declared on that exact class.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
