package stubs;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * Stand-in for an APK's dex file listing, which Robolectric lacks: the class-path folders' classes.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
	/**
	 * Ignores the cookie, unlike Android: every DexFile lists the class-path folders' classes,
	 * sorted by name.
	 */
	@Implementation
	protected static String[] getClassNameList(Object cookie) throws Exception {
		TreeSet<String> names = new TreeSet<>();
		for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(""))) {
			if (url.getProtocol().equals("file")) {
				Path root = Paths.get(url.toURI());
				try (Stream<Path> files = Files.walk(root)) {
					files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
							.forEach(name -> names.add(name.replace(".class", "").replace(File.separatorChar, '.')));
				}
			}
		}
		return names.toArray(new String[0]);
	}
}
