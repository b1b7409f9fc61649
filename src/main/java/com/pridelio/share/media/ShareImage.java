package com.pridelio.share.media;

import java.io.File;

/**
 * An image to share: a URL or a file.
 */
public class ShareImage {

    public final String url;
    public final File file;

    public ShareImage(String url) {
        this.url = url;
        this.file = null;
    }

    public ShareImage(File file) {
        this.url = null;
        this.file = file;
    }
}
