/*
 * Checks that FileProvider, under the authority made of the package name plus .fileprovider,
 * shares files in the files directory as content URIs that read back through the ContentResolver,
 * and refuses other files.
 */
package com.talletra.xiaomi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFileProviderTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final String authority = context.getPackageName() + ".fileprovider";

	@Before
	public void forgetTheLastTestsPaths() throws Exception {
		// FileProvider caches paths per process; each Robolectric test has new ones
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	@Test
	public void sharesAFileOfTheFilesDirectory() throws Exception {
		File file = new File(context.getFilesDir(), "save.txt");
		Files.write(file.toPath(), "level 3".getBytes());
		Uri uri = FileProvider.getUriForFile(context, authority, file);
		// The URI is the authority, then the name the directory is shared under (here files), then
		// the file's path inside it.
		assertEquals("content://" + authority + "/files/save.txt", uri.toString());
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			assertEquals("level 3", new String(in.readAllBytes()));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesAFileOutsideThePaths() {
		// The cache directory isn't shared, so getUriForFile throws IllegalArgumentException.
		FileProvider.getUriForFile(context, authority, new File(context.getCacheDir(), "save.txt"));
	}
}
