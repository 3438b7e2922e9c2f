/*
 * Static helpers that load a URL into an ImageView through Glide, some with placeholder and error
 * images, a thumbnail or a circle crop. The circle forms all go through CircleTransform, which
 * crops the picture to its centred square and paints that as a disc.
 */
package cn.briroza.robot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads pictures from their URLs into image views; the round forms crop them to a circle.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Takes the placeholder and error images as drawables; loadRectImageView below does the same
     * with resource ids.
     */
    public static void loadImageView(Context context, String url, ImageView imageView, Drawable placeholder, Drawable error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImageViewThumbnail(Context context, String url, ImageView imageView) {
        // A version at a tenth of the size is shown first while the full image loads.
        Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
    }

    public static void loadRectImageView(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadRoundImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    public static void loadRoundImageView(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).transform(new CircleTransform(context)).into(imageView);
    }

    public static void loadRoundCircleImageView(Context context, String url, ImageView imageView) {
        loadRoundImageView(context, url, imageView);
    }

    public static void displayCircleImageView(ImageView imageView, String url, Drawable placeholder) {
        Context context = imageView.getContext();
        // The context comes from the view, and the placeholder also serves as the error image.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).transform(new CircleTransform(context)).into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The shorter side sets the square and the longer one is centred: a 200x100 bitmap
            // gives size 100 and a crop starting at x 50.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                    (toTransform.getHeight() - size) / 2, size, size);
            // ARGB_8888 keeps the corners outside the circle transparent. The result is size by
            // size, not outWidth by outHeight, and is not taken from the pool.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // The centre and radius are size/2, so a 100-pixel square gives a circle at (50,50)
            // with radius 50 that touches all four sides.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so all CircleTransform instances share one
            // cache entry per image.
            return "circle";
        }
    }
}
