/*
 * Fetches a bitmap on a background thread and shows it on the view on the main thread.
 * doInBackground first looks the image up in the caller's LruCache, then downloads and decodes it,
 * crops it with toCircle when asked, and caches the result. A blank, missing or "null" address, a
 * failed connection and undecodable data all end as null, and onPostExecute then leaves the view
 * as it was.
 */
package vn.alratia.android.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from a URL into an ImageView, through the shared memory cache; a round image is
 * cropped to a circle first.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    private final ImageView imageView;
    private final boolean circle;
    private final LruCache<String, Bitmap> memoryCache;

    public DownloadImageTask(ImageView imageView, boolean circle, LruCache<String, Bitmap> memoryCache) {
        this.imageView = imageView;
        this.circle = circle;
        this.memoryCache = memoryCache;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String url = urls.length > 0 ? urls[0] : null;
        // The text "null", in any case, counts as no address, the same as an empty or blank one.
        if (url == null || url.trim().isEmpty() || "null".equalsIgnoreCase(url)) {
            return null;
        }
        // Round images get their own key, so one URL can hold both a square entry and a cropped
        // entry without either replacing the other.
        String key = (circle ? "circle:" : "") + url;
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Logger.error("Image not loaded: " + url);
            return null;
        }
        // decodeStream returns null for data it cannot decode, and nothing is cached then.
        if (bitmap == null) {
            return null;
        }
        if (circle) {
            bitmap = toCircle(bitmap);
        }
        memoryCache.put(key, bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Takes the centred square of the source and masks it to a circle. For a 300x200 source, size
     * is 200, left is 50 and top is 0, so columns 50 to 250 are drawn into a 200x200 ARGB bitmap.
     */
    private static Bitmap toCircle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the circle is already painted, which leaves the
        // corners transparent; the circle must therefore be drawn before this mode is set.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        canvas.drawBitmap(source, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }
}
