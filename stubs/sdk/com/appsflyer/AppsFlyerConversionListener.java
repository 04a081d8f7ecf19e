package com.appsflyer;

import java.util.Map;

/** Stand-in for the members of the AppsFlyer SDK (4.x, not served) that AppsFlyerLib$1 calls. */
public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> attributionData);
    void onAttributionFailure(String errorMessage);
}
