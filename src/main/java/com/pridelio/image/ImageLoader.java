package com.pridelio.image;

/**
 * Where the app's pictures are loaded.
 */
public class ImageLoader {

    private static final ImageService IMAGE = new ImageService();

    public static ImageService image() {
        return IMAGE;
    }
}
