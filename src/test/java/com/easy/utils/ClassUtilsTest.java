/*
 * Checks the backend scan over the test class path, which ShadowDexFile lists sorted by name.
 */
package com.easy.utils;

import static org.junit.Assert.assertEquals;

import com.easy.ad.BaseEasyAd;
import com.easy.pay.BaseEasyPay;
import com.talletra.xiaomi.XiaomiAd;
import com.talletra.xiaomi.XiaomiPay;
import com.talletra.xiaomi.test.Backends;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassUtilsTest {
	@Test
	public void listsConcreteSubclassesUnderThePrefixOnly() {
		String apk = RuntimeEnvironment.getApplication().getPackageCodePath();
		// Sorted names put com.talletra.xiaomi.XiaomiPay before
		// com.talletra.xiaomi.test.Backends$Recorder ('X' sorts before 't'), and Recorder before
		// Unmade. Unmade is listed although it can't be constructed.
		assertEquals(List.of(XiaomiPay.class, Backends.Recorder.class, Backends.Unmade.class),
				ClassUtils.getClassInheritFromAbstract(BaseEasyPay.class, apk, "com.talletra"));
		assertEquals(List.of(XiaomiAd.class), ClassUtils.getClassInheritFromAbstract(BaseEasyAd.class, apk, "com.talletra"));
		// The prefix com.easy finds no concrete BaseEasyPay, though BaseEasyPay itself lies under
		// it.
		assertEquals(List.of(), ClassUtils.getClassInheritFromAbstract(BaseEasyPay.class, apk, "com.easy"));
	}
}
