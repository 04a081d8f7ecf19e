/*
 * Checks AppsFlyerLib$1 against AppsFlyerLib: conversion data is merged with the attribution map,
 * stored as JSON under deeplinkAttribution in the appsflyer-sdk preferences and reported to
 * AppsFlyerLib.ˏॱ. A failure is stored and reported only when a listener is set.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkAttributionTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> heard = new ArrayList<>();
	/**
	 * A TreeMap, whose sorted keys match the key order in the expected JSON.
	 */
	private final AppsFlyerLib$1 callback = new AppsFlyerLib$1(null, new TreeMap<>(Map.of("link", "game://level")), new WeakReference<>(context));

	@Before
	public void listen() {
		// ˏॱ is static, so each test installs a fresh listener that appends to its own heard list.
		AppsFlyerLib.ˏॱ = new AppsFlyerConversionListener() {
			@Override public void onAppOpenAttribution(Map<String, String> data) { heard.add("open " + data.get("link") + " " + data.get("campaign")); }
			@Override public void onAttributionFailure(String error) { heard.add("failure " + error); }
		};
	}

	private String stored() {
		return context.getSharedPreferences("appsflyer-sdk", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
	}

	@Test
	public void conversionDataIsMergedStoredAndReported() {
		callback.ॱ(Map.of("campaign", "spring"));
		assertEquals(List.of("open game://level spring"), heard);
		// The link comes from the attribution map and the campaign from the conversion data; the
		// stored JSON writes each / as \/.
		assertEquals("{\"campaign\":\"spring\",\"link\":\"game:\\/\\/level\"}", stored());
	}

	@Test
	public void failureIsStoredAndReportedOnlyToAListener() {
		AppsFlyerLib.ˏॱ = null;
		callback.ॱ("timeout");
		// With ˏॱ null the failure is neither reported nor stored.
		assertNull(stored());
		listen();
		callback.ॱ("timeout");
		assertEquals(List.of("failure timeout"), heard);
		assertEquals("{\"link\":\"game:\\/\\/level\"}", stored());
	}

	@Test
	public void nothingIsStoredForACollectedContext() {
		// A WeakReference to null acts as a collected context: the listener is still told, with
		// link null since the map is empty, but nothing is stored.
		new AppsFlyerLib$1(null, new TreeMap<>(), new WeakReference<>(null)).ॱ(Map.of("campaign", "spring"));
		assertEquals(List.of("open null spring"), heard);
		assertNull(stored());
	}
}
