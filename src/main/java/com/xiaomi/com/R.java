package com.xiaomi.com;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class xml {
		public static final int file_paths=0x7f0c0000;
	}
}
