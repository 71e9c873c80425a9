// Replacement of ImagePicker (com.lzy.imagepicker) written for this app: one picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
}
