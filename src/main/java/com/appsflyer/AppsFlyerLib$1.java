/*
 * Callback that merges incoming conversion data into the attribution map given at construction,
 * overwriting entries with the same key, then stores the map as JSON under "deeplinkAttribution"
 * and passes it to AppsFlyerLib.access$3100. On an error message it stores the map and forwards
 * the message, but only when AppsFlyerLib.ˏॱ is set.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements s.b {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionData;
    private WeakReference contextRef;
    
    AppsFlyerLib$1(AppsFlyerLib appsFlyerLib, Map attributionData, WeakReference contextRef) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionData = attributionData;
        this.contextRef = contextRef;
    }
    
    @Override
    public final void ॱ(Map<String, String> conversionData) {
        for (String attrName : conversionData.keySet()) {
            attributionData.put(attrName, conversionData.get(attrName));
        }
        saveDeeplinkAttribution(attributionData);
        AppsFlyerLib.access$3100(attributionData);
    }
    
    @Override
    public final void ॱ(String errorMessage) {
        if (AppsFlyerLib.ˏॱ != null) {
            saveDeeplinkAttribution(attributionData);
            AppsFlyerLib.ˏॱ.onAttributionFailure(errorMessage);
        }
    }
    
    /**
     * The context is held weakly, so once it has been collected the map is skipped without any
     * error and nothing is stored.
     */
    private void saveDeeplinkAttribution(Map<String, String> attributionData) {
        if (contextRef.get() != null) {
            AppsFlyerLib.access$1500((Context) contextRef.get(), "deeplinkAttribution", new JSONObject(attributionData).toString());
        }
    }
}
