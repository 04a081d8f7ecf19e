/*
 * Finds implementations by scanning the class names in the app's dex file and loading those under
 * a prefix; the ad and pay facades use it to pick their backends.
 */
package com.easy.utils;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;

import dalvik.system.DexFile;

public final class ClassUtils {
	/**
	 * Lists, in the dex file's order, the concrete subclasses of abstractClass among the app's
	 * classes whose names start with packagePrefix. Nothing is listed if the file can't be read.
	 */
	public static ArrayList<Class> getClassInheritFromAbstract(Class abstractClass, String packageCodePath, String packagePrefix) {
		ArrayList<Class> arrayList = new ArrayList<>();
		try {
			Enumeration<String> entries = new DexFile(packageCodePath).entries();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement();
				if (!name.startsWith(packagePrefix)) {
					continue;
				}
				// Loads with initialize set to false, so scanning does not run a class's static
				// blocks.
				Class c = Class.forName(name, false, ClassUtils.class.getClassLoader());
				// Interfaces count as abstract here, so they are never listed.
				if (abstractClass.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
					arrayList.add(c);
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// The catch is outside the loop: a name that fails to load ends the scan, and the
			// classes found before it are still returned.
			e.printStackTrace();
		}
		return arrayList;
	}
}
