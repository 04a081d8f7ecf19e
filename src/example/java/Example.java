import android.app.Activity;

import com.easy.pay.PayUnityWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the Unity game's part: calls the facades under Robolectric and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.setupActivity(Activity.class);

		PayUnityWrapper.init(activity, "example-app", "example-key");
		Map<String, Object> order = new HashMap<>();
		order.put("productId", "coins_100");
		order.put("price", 6);
		order.put("count", 1);
		PayUnityWrapper.pay(order);
		System.out.println("pay " + order + " returned");
		PayUnityWrapper.pause();
		PayUnityWrapper.resume();
		System.out.println("needExit: " + PayUnityWrapper.needExit());
		PayUnityWrapper.exit();
	}
}
