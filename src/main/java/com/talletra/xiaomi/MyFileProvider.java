/*
 * Empty FileProvider subclass; all of its file-sharing behaviour comes from the support library's
 * FileProvider.
 */
package com.talletra.xiaomi;

import android.support.v4.content.FileProvider;

public final class MyFileProvider extends FileProvider {
}
