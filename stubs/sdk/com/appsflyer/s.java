package com.appsflyer;

import java.util.Map;

/** Stand-in for the members of the AppsFlyer SDK (4.x, not served) that AppsFlyerLib$1 calls. */
final class s {
    interface b {
        void ॱ(Map<String, String> conversionData);
        void ॱ(String errorMessage);
    }
}
