/*
 * Gives the scan two extra pay backends in the test tree: Recorder, which logs calls instead of
 * paying, and Unmade, which can't be constructed.
 */
package com.talletra.xiaomi.test;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.talletra.xiaomi.XiaomiPay;

import java.util.ArrayList;
import java.util.List;

/** Pay backends that ClassUtils lists after XiaomiPay, as the app's dex would. */
public class Backends {
	public static class Recorder extends XiaomiPay {
		/**
		 * Static and shared by all instances, so it must be cleared between tests.
		 */
		public static final List<String> calls = new ArrayList<>();

		void record(String call) {
			// A plain thread has no looper, so a call from the game's thread gets the suffix.
			calls.add(Looper.myLooper() == Looper.getMainLooper() ? call : call + " off the UI thread");
		}

		@Override public void init(Activity activity, String appId, String appKey) { record("init " + appId); }
		@Override public void pause(Context context) { record("pause"); }
		@Override public void doPause(Context context) { record("doPause"); }
		@Override public void resume(Context context) { record("resume"); }
		@Override public void exit(Context context) { record("exit"); }
		@Override public boolean needExit() { return true; }
	}

	public static class Unmade extends XiaomiPay {
		/**
		 * Private, so Class.newInstance throws IllegalAccessException and the wrapper skips this
		 * class.
		 */
		private Unmade() {
		}
	}
}
