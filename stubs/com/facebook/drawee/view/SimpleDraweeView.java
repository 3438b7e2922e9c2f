/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco:drawee is served, but Fresco cannot
 * start in this app's host: Fresco.initialize loads native libraries through SoLoader, which a
 * JVM host has not): an image view that shows the picture at a URI, loaded with Glide.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        Glide.with(getContext()).load(uri).into(this);
    }
}
