package com.solnobex.app.comon.image;

import com.lwkandroid.imagepicker.data.ImagePickType;

/**
 * Options of one image pick, filled in by the caller and handed to SelectCutImage.selectImage.
 * The crop fields apply only when cutImageFlag is set on a SINGLE pick; cachePath is where the
 * cropped or photographed picture is written.
 */
public class SelectImageBean {
    public String cachePath;
    public int requestCode;
    public ImagePickType imagePickType;
    public boolean cutImageFlag;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    public int maxNum;
}
