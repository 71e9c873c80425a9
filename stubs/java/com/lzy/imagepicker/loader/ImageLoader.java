// Replacement of ImagePicker (com.lzy.imagepicker) written for this app: shows a thumbnail of a picked file.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
