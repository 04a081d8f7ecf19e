/*
 * Feeds one conversion result and then one failure to AppsFlyerLib$1 with a printing listener
 * installed, then prints what they left in the appsflyer-sdk preferences. It sits in com.appsflyer
 * because AppsFlyerLib.ˏॱ is package-private.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Plays the AppsFlyer SDK's part for a deep link. */
public class DeepLink {
	public static void play(Context context) {
		AppsFlyerLib.ˏॱ = new AppsFlyerConversionListener() {
			@Override public void onAppOpenAttribution(Map<String, String> data) { System.out.println("heard onAppOpenAttribution " + data); }
			@Override public void onAttributionFailure(String error) { System.out.println("heard onAttributionFailure " + error); }
		};
		Map<String, String> attribution = new HashMap<>();
		attribution.put("link", "game://level/3");
		AppsFlyerLib$1 callback = new AppsFlyerLib$1(null, attribution, new WeakReference<>(context));
		callback.ॱ(Map.of("media_source", "email", "campaign", "spring", "is_first_launch", "false"));
		callback.ॱ("network timeout");
		// Both calls write the same key, and with a listener set the failure also stores, so this
		// shows what the later failure call wrote.
		System.out.println("stored: " + context.getSharedPreferences("appsflyer-sdk", Context.MODE_PRIVATE).getString("deeplinkAttribution", null));
	}
}
