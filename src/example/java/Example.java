/*
 * Runs the pay and ad facades, FileProvider sharing and the AppsFlyer deep-link callback in one
 * Robolectric test and prints each result, as a walk-through rather than a check. The test runs on
 * the main thread, so Activity.runOnUiThread runs each ad call that AdUnityWrapper posts before
 * returning. The printing listeners therefore fire before the next line runs.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.easy.ad.AdUnityWrapper;
import com.easy.pay.PayUnityWrapper;
import com.easy.utils.CustomListener;
import com.appsflyer.DeepLink;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the Unity game's part: calls the facades under Robolectric and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Builds a listener that only prints which outcome arrived, tagged with name so that
	 * interleaved callbacks can be told apart.
	 */
	static CustomListener printing(final String name) {
		return new CustomListener() {
			@Override public void OnSuccess() { System.out.println(name + " OnSuccess"); }
			@Override public void OnFail() { System.out.println(name + " OnFail"); }
		};
	}

	@Test
	public void play() throws Exception {
		// Sends android.util.Log output, such as the wrapper's init message, to standard output
		// along with the rest.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.setupActivity(Activity.class);

		PayUnityWrapper.init(activity, "example-app", "example-key");
		Map<String, Object> order = new HashMap<>();
		order.put("productId", "coins_100");
		order.put("price", 6);
		order.put("count", 1);
		PayUnityWrapper.pay(order);
		System.out.println("pay " + order + " returned");
		PayUnityWrapper.pause();
		PayUnityWrapper.resume();
		System.out.println("needExit: " + PayUnityWrapper.needExit());
		PayUnityWrapper.exit();

		// With READ_PHONE_STATE already granted, ad init goes on at once instead of waiting on a
		// permission request, as AdUnityWrapperTest shows.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		AdUnityWrapper.init(activity, "example-app", "example-key", printing("ad init"));
		AdUnityWrapper.initInterstitial("interstitial-1");
		AdUnityWrapper.initRewardVideo("reward-1");
		AdUnityWrapper.loadRewardVideo("reward-1");
		// Two rounds, because each show uses up its ad: in the second round the interstitial is
		// ready only through loadInterstitial again, and the reward video only through the backend
		// reloading it.
		for (int i = 1; i <= 2; i++) {
			AdUnityWrapper.loadInterstitial("interstitial-1");
			System.out.println("interstitial ready: " + AdUnityWrapper.isReadyInterstitial());
			AdUnityWrapper.showInterstitial(printing("interstitial finish"), printing("interstitial show"));
			System.out.println("reward video ready: " + AdUnityWrapper.isReadyRewardVideo());
			AdUnityWrapper.showRewardVideo(printing("reward video finish"), printing("reward video show"));
		}

		for (String name : new String[] {"save.txt", "replay.dat"}) {
			File file = new File(activity.getFilesDir(), name);
			Files.write(file.toPath(), ("contents of " + name).getBytes());
			// The authority is the package name plus .fileprovider; a file outside the shared
			// paths, such as one in the cache directory, makes getUriForFile throw
			// IllegalArgumentException.
			Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
			try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
				System.out.println("read " + uri + ": " + new String(in.readAllBytes()));
			}
		}
		DeepLink.play(activity);
	}
}
