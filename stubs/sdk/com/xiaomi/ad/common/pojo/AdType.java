package com.xiaomi.ad.common.pojo;

/** Stand-in for Xiaomi's Mimo ad SDK. */
public enum AdType {
	AD_INTERSTITIAL,
	AD_REWARDED_VIDEO
}
