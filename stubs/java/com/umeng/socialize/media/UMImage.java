/*
 * Stand-in for UMeng's UMImage (see ShareAction): an image to share, by URL or file.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, File file) {
        source = file;
    }
}
