package cn.briroza.robot.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files made smaller before they are uploaded.
 */
public class ImageFactory {

    /**
     * Writes the picture at src as a JPEG of the given quality (0-100) to dest and gives dest; when
     * src cannot be read or dest written, gives src unchanged.
     */
    public static String compressImage(String src, String dest, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return src;
        }
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dest;
        } catch (IOException e) {
            LogUtil.debug("compressImage " + e);
            return src;
        }
    }
}
