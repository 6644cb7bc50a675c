/*
 * Stand-in for com.youth.banner.loader.ImageLoader (banner 1.x, which no registry serves): the
 * app's way of putting one banner item into the ImageView the Banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
