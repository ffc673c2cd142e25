/*
 * A loading dialog whose content is an image that spins while the dialog is shown. Layout, view
 * lookup and animation loading happen in onCreate, which the Dialog base class runs during the
 * first show, so show() can start the animation right after super.show(), and dismiss() stops it.
 */
package com.solnobex.app.comon.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.solnobex.app.R;

public class WaitDialog extends Dialog {

    private ImageView circleImg;
    private Activity context;
    private Animation animation;

    public WaitDialog(Context context) {
        super(context, R.style.wait_dialog);
        // The cast throws ClassCastException when the context is not an Activity, so callers must
        // pass an Activity.
        this.context = (Activity)context;
    }

    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity)context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_dialog);
        circleImg = findViewById(R.id.circleImg);
        animation = AnimationUtils.loadAnimation(context, R.anim.wait_rotate);
        setCanceledOnTouchOutside(false);
        // A hardware layer lets the rotation be drawn from a cached layer rather than redrawing
        // the image on every frame.
        circleImg.setLayerType(ImageView.LAYER_TYPE_HARDWARE, null);
    }

    private void showAnimation() {
        circleImg.startAnimation(animation);
    }

    @Override
    public void show() {
        super.show();
        showAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // circleImg is assigned only in onCreate, so it is still null if dismiss runs before the
        // dialog was ever shown.
        if (circleImg != null) {
            circleImg.clearAnimation();
        }
    }
}
