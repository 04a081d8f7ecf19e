package com.appsflyer;

import java.util.Map;

/** Stand-in for the AppsFlyer SDK. */
public interface AppsFlyerConversionListener {
	void onAppOpenAttribution(Map<String, String> attributionData);
	void onAttributionFailure(String errorMessage);
}
