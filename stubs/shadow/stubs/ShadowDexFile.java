package stubs;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * Stand-in for the class listing of an APK's dex file: Robolectric lists no classes, so this lists
 * the classes compiled into the class-path folders, sorted by name. robolectric.properties names it.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
	@Implementation
	protected static String[] getClassNameList(Object cookie) throws IOException, URISyntaxException {
		Stream.Builder<String> names = Stream.builder();
		for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(""))) {
			if (!url.getProtocol().equals("file")) {
				continue;
			}
			Path root = Paths.get(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				files.map(file -> root.relativize(file).toString())
						.filter(name -> name.endsWith(".class"))
						.forEach(name -> names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
			}
		}
		return names.build().sorted().distinct().toArray(String[]::new);
	}
}
