/*
 * Shrinks a picture file for upload. A decode of the bounds alone reads the picture's size, a
 * power-of-two sample factor brings its longer side to 1280 pixels or less, and the sampled bitmap
 * is written as an 80-quality JPEG to a new file. Callers chain get, load and asObservable, and
 * load must come first because compress reads the stored file.
 */
package com.pridelio.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pridelio.mall.BaseConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Makes a picture small for upload: at most 1280 pixels on its longer side, as a JPEG in
 * BaseConfig.SAVE_REAL_HEAD. The work runs in the background and the file arrives on the main
 * thread.
 */
public class RxCompress {

    private static final int MAX_SIDE = 1280;

    private File file;

    public static RxCompress get(Context context) {
        return new RxCompress();
    }

    public RxCompress load(File file) {
        this.file = file;
        return this;
    }

    /**
     * Nothing runs until the Observable is subscribed, and an IOException from compress reaches
     * the subscriber's onError.
     */
    public Observable<File> asObservable() {
        return Observable.fromCallable(this::compress)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Sampling keeps only every nth pixel. For a 4000x3000 picture the factor goes 1, 2, 4:
        // 4000/2 = 2000 is still above 1280, but 4000/4 = 1000 is not.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("图片读取失败");
        }
        File dir = new File(BaseConfig.SAVE_REAL_HEAD);
        dir.mkdirs();
        // A unique name per call keeps earlier results from being overwritten.
        File out = File.createTempFile("compress_", ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        bitmap.recycle();
        return out;
    }
}
