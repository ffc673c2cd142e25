// Stand-in for the lwkandroid ImagePicker's PhotoView (library not served by any registry): a
// plain ImageView, without pinch zoom.
package com.lwkandroid.imagepicker.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
