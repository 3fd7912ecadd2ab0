/*
 * Downloads images over HTTP and stores them through ImageManager. getBitmapFromURL fetches and
 * decodes one image, and downloadAndSaveImages runs one download per URL in parallel and reports
 * how many files were saved.
 */
package com.fenvalor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ImageDownloader {

    /**
     * Opens the stream through the Firebase Performance URL wrapper; returns null when the fetch
     * fails with an IOException or the data cannot be decoded.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(src);
            InputStream input = FirebasePerfUrlConnection.openStream(url);
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    public static int downloadAndSaveImages(Context context, final List<String> urls) {
        // A one-element array lets the lambdas increment the count, and the lock on it keeps
        // concurrent increments from being lost.
        final int[] totalDownload = {0};
        try {
            ExecutorService executor = Executors.newCachedThreadPool();
            final ImageManager imageManager = new ImageManager(context);
            for (final String url : urls) {
                executor.submit(() -> {
                    try {
                        Bitmap bitmap = ImageDownloader.getBitmapFromURL(url);
                        if (bitmap != null) {
                            // All images are stored under the fixed folder "fenvalor", and the URL
                            // is hashed into the file name.
                            boolean isSuccess = imageManager.saveImage("fenvalor", url, bitmap);
                            if (isSuccess) {
                                synchronized (totalDownload) {
                                    totalDownload[0]++;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        Log.d("download Image", "error");
                    }
                });
            }
            executor.shutdown();
            // Waits at most 10 seconds; downloads still running after that are not counted, and an
            // interrupt also returns the count reached so far.
            executor.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        return totalDownload[0];
    }
}
