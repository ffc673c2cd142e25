package com.solnobex.app.comon.image;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.ImagePickActivity;

public class SelectCutImage {

    /**
     * Opens the image picker for result with bean.requestCode. The chosen pictures come back to
     * the activity's onActivityResult as an ArrayList of ImageBean under "ImageBeans".
     */
    public static void selectImage(SelectImageBean bean, Activity activity) {
        Intent intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra("imagePickType", bean.imagePickType);
        intent.putExtra("maxNum", bean.maxNum);
        intent.putExtra("cachePath", bean.cachePath);
        intent.putExtra("cutImageFlag", bean.cutImageFlag);
        intent.putExtra("aspectX", bean.aspectX);
        intent.putExtra("aspectY", bean.aspectY);
        intent.putExtra("outputX", bean.outputX);
        intent.putExtra("outputY", bean.outputY);
        activity.startActivityForResult(intent, bean.requestCode);
    }
}
