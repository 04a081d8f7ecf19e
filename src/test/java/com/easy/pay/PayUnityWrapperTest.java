/*
 * Checks PayUnityWrapper with the Backends.Recorder backend, whose record of calls shows both
 * their order and whether each ran on the main looper.
 */
package com.easy.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talletra.xiaomi.test.Backends.Recorder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayUnityWrapperTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Before
	public void reset() {
		// The wrapper fields and Recorder.calls are static, so each test starts from a clean
		// state.
		PayUnityWrapper.payInstance = null;
		PayUnityWrapper.inited = false;
		Recorder.calls.clear();
	}

	private static void lifecycleFromTheGame() throws InterruptedException {
		// Calls the lifecycle methods from another thread, as the game would.
		Thread game = new Thread(() -> {
			PayUnityWrapper.pause();
			PayUnityWrapper.doPause();
			PayUnityWrapper.resume();
			PayUnityWrapper.exit();
		});
		game.start();
		game.join();
		// Calls posted to the main looper wait until it is idled; without this the list would lack
		// them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initKeepsTheLastBackendThatStartsAndLifecycleReachesItOnTheUiThread() throws Exception {
		PayUnityWrapper.init(activity, "app", "key");
		// Recorder wins: Unmade, listed after it, has a private constructor, so creating it fails
		// and the earlier backend is kept.
		assertTrue(PayUnityWrapper.payInstance instanceof Recorder);
		assertTrue(PayUnityWrapper.needExit());
		lifecycleFromTheGame();
		// No entry carries the off-the-UI-thread suffix, so all four calls ran on the main looper.
		assertEquals(List.of("init app", "pause", "doPause", "resume", "exit"), Recorder.calls);
	}

	@Test
	public void nothingHappensBeforeInit() throws Exception {
		lifecycleFromTheGame();
		PayUnityWrapper.pay(new HashMap<>());
		assertFalse(PayUnityWrapper.needExit());
		assertEquals(List.of(), Recorder.calls);
	}

	@Test
	public void payLogsThatTheBackendHasNoPayMap() {
		PayUnityWrapper.init(activity, "app", "key");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream systemErr = System.err;
		System.setErr(new PrintStream(err));
		try {
			// pay doesn't throw; the NoSuchMethodException goes to System.err, which this test
			// captures and restores in finally.
			PayUnityWrapper.pay(new HashMap<>());
		} finally {
			System.setErr(systemErr);
		}
		assertTrue(err.toString().contains("NoSuchMethodException"));
	}
}
