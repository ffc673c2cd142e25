/*
 * A floating round button that shows an icon inside a progress arc, can be dragged anywhere below
 * the status bar, and snaps to the left or right screen edge when released. Construction runs
 * init, which builds the children and starts a 15-second CountDownTimer. Each tick moves the arc
 * to the number of elapsed seconds. When the timer finishes it is released, the ClickShare
 * callback runs if one is set, and the view hides itself. Screen size and status bar height are
 * read once in init, so the drag bounds do not follow later size changes.
 */
package com.solnobex.app.comon;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnobex.app.R;

public class DragFloatActionView extends RelativeLayout {
    /**
     * Status bar height in pixels; a drag cannot move the view's top edge above it.
     */
    private int statusHeight;
    private boolean isDrag;//true 拖动 false 点击
    /**
     * Screen size in pixels, used to clamp drags and to work out the snap to the right edge.
     */
    private int screenWidth, screenHeight;
    /**
     * Raw screen coordinates of the previous touch event, so each move applies only the change
     * since then.
     */
    private int lastX, lastY;
    /**
     * Half the screen width, the release point that decides which side the view snaps to.
     */
    private int screenWidthHalf;



    public DragFloatActionView(Context context) {
        super(context);
        init();
    }

    public DragFloatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);


    }

    /**
     * Builds a 72dp container that centres a 38dp icon and a 65dp progress arc, then starts the
     * 15-second countdown at once, so the timer runs from construction.
     */
    private void init() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        screenWidthHalf = screenWidth / 2;
        screenHeight = DensityUtils.getScreenHeight(getContext());
        statusHeight = DensityUtils.getStatusBarHeight(getContext());
        RelativeLayout container = new RelativeLayout(getContext());
        int size = DensityUtils.dp2px(72);
        container.setLayoutParams(new ViewGroup.LayoutParams(size, size));

        ImageView imageView = new ImageView(getContext());
        int iconSize = DensityUtils.dp2px(38);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(iconParams);
        container.addView(imageView);
        imageView.setImageResource(R.mipmap.icon_red_pack);

        painArcView = new PainArcView(getContext());
        int painArcViewSize = DensityUtils.dp2px(65);
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(painArcViewSize, painArcViewSize);
        arcParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        painArcView.setLayoutParams(arcParams);
        container.addView(painArcView);

        addView(container);
        setBackgroundResource(R.drawable.btn_black_36);
        startCountdown(15);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are relative to the screen, so they do not shift as the view moves under
        // the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Lets the parent intercept touches again at the start of each gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                lastX = rawX;
                lastY = rawY;
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // With integer deltas the distance is zero only when both deltas are zero; such a
                // move changes nothing and is not counted as a drag.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance == 0) {
                    isDrag = false;
                    break;
                }
                // Position before clamping. With screenWidth 1080 and width 200, x is then kept
                // within 0 to 880, and y between the status bar height and screenHeight minus the
                // view height.
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                if (y < statusHeight) {
                    y = statusHeight;
                } else if (y + getHeight() > screenHeight) {
                    y = screenHeight - getHeight();
                }
                setX(x);
                setY(y);
                // Updating the last point after each move keeps the deltas incremental rather than
                // measured from the down point.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // The side is chosen by where the finger was lifted, not by the view's centre.
                if (rawX >= screenWidthHalf) {
                    // xBy moves by the distance left to the right edge: at x 500 with width 200 on
                    // a 1080 screen it moves 380, reaching 880.
                    animate().setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(200)
                            .xBy(screenWidth - getWidth() - getX())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                } else {
                    // Animates the x property from its current value to 0, the left edge, over the
                    // same 200 ms.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    oa.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    oa.setDuration(200);
                    oa.start();
                }
                break;
            default:
        }
        // Every event is consumed, so this view handles the whole gesture itself.
        return true;
    }

    private int downX, downY;


    private ClickShare clickShare;

    /**
     * Callback that readSuccess runs when the countdown finishes.
     */
    public void setClickShare(ClickShare share) {
        clickShare = share;
    }

  private   CountDownTimer countDownTimer;

    private PainArcView painArcView;

    public interface ClickShare {
        void clickShare();

    }

    /**
     * 计时
     *
     * @param total 总秒数
     */
    public void startCountdown(final int total) {
        // Runs for total seconds and ticks every 500 ms, so the whole-second progress is refreshed
        // at least once a second.
        countDownTimer = new CountDownTimer(total * 1000, 500) {
            @Override
            public void onTick(long millisLeft) {
                // With total 15 and millisLeft = 9600, 6 seconds have passed.
                int second = total - (int) (millisLeft / 1000);
                painArcView.setProgress(second);
                painArcView.invalidate();
            }

            @Override
            public void onFinish() {
                // Cancelling and clearing the timer first turns any later destroyTime call into a
                // no-op.
                destroyTime();
                readSuccess();
            }
        };
        countDownTimer.start();
    }

    /**
     * GONE also removes the view from layout, not just from sight.
     */
    public void readSuccess() {
        if (clickShare != null) {
            clickShare.clickShare();
        }
        setVisibility(GONE);
    }

    /**
     * Cancelling stops further ticks and the onFinish call, so readSuccess will not run from this
     * timer; repeated calls do nothing.
     */
    public void destroyTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startTime() {
    }
}
