/*
 * Holds a static helper that re-encodes a picture file as a smaller JPEG.
 */
package cn.briroza.robot.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes pictures small enough to upload.
 */
public class ImageFactory {

    /**
     * Writes src as a JPEG to dest, lowering the quality step by step until it is at most sizeKb
     * kilobytes or the quality is down to 10. Returns dest, or src when src is no picture or dest
     * cannot be written.
     */
    public static String compressImage(String src, String dest, int sizeKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return src;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 while the output is over the limit. With sizeKb 100, a 300
        // KB picture is tried at 90, 80 and so on until it fits; if it never fits, it is written
        // at 10.
        while (out.size() > sizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream file = new FileOutputStream(dest)) {
            out.writeTo(file);
        } catch (IOException e) {
            LogUtil.debug("compressImage " + e);
            // On a write failure the original path is returned, so callers still have a file to
            // upload.
            return src;
        }
        return dest;
    }
}
