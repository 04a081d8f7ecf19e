package com.appsflyer;

import android.content.Context;

import java.util.Map;

/** Stand-in for the members of the AppsFlyer SDK (4.x, not served) that AppsFlyerLib$1 calls. */
public class AppsFlyerLib {
	static AppsFlyerConversionListener ˏॱ;

	static void access$1500(Context context, String key, String value) {
		context.getSharedPreferences("appsflyer-sdk", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	static void access$3100(Map<String, String> attributionData) {
		if (ˏॱ != null) {
			ˏॱ.onAppOpenAttribution(attributionData);
		}
	}
}
