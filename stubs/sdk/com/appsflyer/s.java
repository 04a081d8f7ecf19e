package com.appsflyer;

import java.util.Map;

/** Stand-in for the AppsFlyer SDK. */
final class s {
	interface b {
		void ॱ(Map<String, String> conversionData);
		void ॱ(String errorMessage);
	}
}
