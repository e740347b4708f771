// Stand-in for youth Banner 1.4's ImageLoader: the app's loader puts an image path into a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
