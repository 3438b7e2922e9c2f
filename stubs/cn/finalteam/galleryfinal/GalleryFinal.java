/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served): photo pick from the camera
 * or the gallery. There is no camera here: a camera pick reports a failure. The gallery holds one
 * picture, a small square the stand-in draws into a file of the temporary directory (the app's
 * cache on a device).
 */
package cn.finalteam.galleryfinal;

import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        callback.onHanlderFailure(requestCode, "没有相机");
    }

    /**
     * config is ignored here, so the crop, edit and preview options change nothing, unlike
     * GalleryFinal, which applies them to the pick.
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF4FC3F7);
        try {
            File file = File.createTempFile("photo", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(file.getPath());
            callback.onHanlderSuccess(requestCode, Collections.singletonList(photo));
        } catch (IOException e) {
            callback.onHanlderFailure(requestCode, "没有相册");
        }
    }
}
