/*
 * Base for the app's activities: it locks portrait, registers itself with App and builds a shared
 * title bar whose text, icons, search box and click handlers can be set before or after the views
 * exist. Setters store their values in fields and apply them only once the title views are
 * non-null. onStart calls initTitle, which looks up those views when titleShow is set and replays
 * the stored values. Subclasses supply clickHeadDouble for title double clicks. A counted wait
 * dialog lets overlapping requests share one dialog, shown by the first call and dismissed when
 * the count falls back to zero.
 */
package com.solnobex.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solnobex.app.App;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.view.WaitDialog;
import com.solnobex.app.view.campaign.ArticleCourseActivity;
import com.solnobex.app.view.campaign.CampaignActivity;
import com.solnobex.app.view.friend.FriendDetailActivity;
import com.solnobex.app.view.me.AgreementActivity;
import com.solnobex.app.view.me.MeAccountNewActivity;
import com.solnobex.app.view.sign.LoginActivity;
import com.solnobex.app.view.sign.PerfectInformationActivity;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Message what code that BaseHandler turns into a long toast of msg.obj; any other code is
     * ignored.
     */
    public static final int SHOW_TOAST = 1001;

    /**
     * When false, initTitle paints the title bar white and its three texts dark; when true, the
     * layout's own colours stay.
     */
    public boolean showStatusBar = false;
    /**
     * initTitle looks up and fills the title views only when this is set; setTitle(String) sets it
     * to true.
     */
    private boolean titleShow;
    /**
     * Defaults to true, so the left slot shows the back glyph in the icon font unless a subclass
     * passes false, which hides leftTextView.
     */
    private boolean backShow = true;

    /**
     * A subclass sets this before onStart to show the rounded search box with hideSearchNote in
     * place of the centre title.
     */
    public boolean showInput = false;

    private String title;
    private String hideSearchNote;

    /**
     * These stay null until initTitle runs with titleShow set, which is why every setter checks
     * them before use.
     */
    public RelativeLayout rlTitle, rlLeft, rlRight, rlInput;
    /**
     * Time of the last title click, used to detect a double click
     */
    private long clickTime = 0L;

    public TextView centerTextView, rightTextView, leftTextView;
    private TextView tvSearchNote;
    public String leftStrTitle;
    public String rightStrTitle;
    private View.OnClickListener mOnBackBtnClickListener, mOnRightBtnClickListener, mOnClickInputListener;
    private BaseHandler basehandler;
    /**
     * Whether the left text is an icon font glyph
     */
    private boolean iconLeftFlag = false;
    /**
     * Whether the right text is an icon font glyph
     */
    private boolean iconRightFlag = false;

    private WaitDialog waitDialog;

    /**
     * Number of requests still waiting on the dialog
     */
    private int restRequestCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The left text starts as the back icon glyph; setTextLeft can replace it before onStart.
        leftStrTitle = this.getString(R.string.XKIconBack);
        basehandler = new BaseHandler(this);
        // Registers this activity with App; onDestroy pairs this with App.getApp().exit(this).
        App.getApp().setSaveActivity(this);
        hideBarTransparent();
    }


    public void showMessage(String message) {
        Message msg = new Message();
        msg.obj = message;
        // Posts the text as msg.obj to the handler held by App, leaving what at its default of 0.
        App.instance.handler.sendMessage(msg);
    }

    /*
     * Transparent status bar for selected screens
     * */
    public void hideBarTransparent() {
        // Status bar colour needs API 21, so on older devices the default bar stays.
        if (Build.VERSION.SDK_INT >= 21) {
            // Matched by exact class name, so a subclass of a listed activity does not match and
            // keeps the normal bar.
            boolean transparentBar = TextUtils.equals(getClass().getName(), HomePageActivity.class.getName()) ||
                    TextUtils.equals(getClass().getName(), PerfectInformationActivity.class.getName()) ||
                    TextUtils.equals(getClass().getName(), LoginActivity.class.getName()) ||
                    TextUtils.equals(getClass().getName(), CampaignActivity.class.getName()) ||
                    TextUtils.equals(getClass().getName(), FriendDetailActivity.class.getName()) ||
                    TextUtils.equals(getClass().getName(), MeAccountNewActivity.class.getName()) ||
                    TextUtils.equals(getClass().getName(), AgreementActivity.class.getName()) ||
                            TextUtils.equals(getClass().getName(), ArticleCourseActivity.class.getName())
                            ;
            if (transparentBar) {
                // Content is laid out behind the status bar; setViewTabHead adds the status bar
                // height on the home page so the title stays clear of it.
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                this.getWindow().setStatusBarColor(ContextCompat.getColor(BaseActivity.this, R.color.XKColorTransparent));
            }
        }
    }

    /**
     * Title bar height, including the status bar on the home page
     */
    public void setViewTabHead(View mView) {
        // Casts to LinearLayout params, so the view passed in must sit in a LinearLayout or a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
        int height = 0;
        // Only the home page gets the extra height. For example, a 72 px status bar plus dp2px(50)
        // = 150 px at 3x density gives a 222 px bar.
        if (Build.VERSION.SDK_INT >= 21 && TextUtils.equals(getClass().getName(), HomePageActivity.class.getName())) {
            height = DensityUtils.getStatusBarHeight(BaseActivity.this);
        }
        height = height + DensityUtils.dp2px(50f);
        layoutParams.height = height;
        mView.setLayoutParams(layoutParams);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the title views are looked up again and the stored values
        // re-applied each time the activity becomes visible; the two calls after it re-attach the
        // stored listeners.
        initTitle();
        setOnBackBtnClick();
        setRightOnClick();
    }

    public void setTitle(String title) {
        // The one-argument form also turns the title bar on, and backShow keeps its current value.
        setTitle(title, true);
    }

    public void setTitle(String title, boolean titleShow) {
        setTitle(title, titleShow, backShow);
    }

    public void setTitle(String title, boolean titleShow, boolean backShow) {
        // Values are stored first so that initTitle can apply them if the views are not bound yet.
        // When they are bound, the text is set at once and the search box state refreshed.
        this.title = title;
        this.titleShow = titleShow;
        this.backShow = backShow;
        if (centerTextView != null) {
            centerTextView.setText(title);
            setHideValue(hideSearchNote);
        }
    }

    /**
     * Shows the search box with a hint instead of the title when enabled
     */
    public void setHideValue(String hideStr) {
        this.hideSearchNote = hideStr;
        // The search box needs both the bound hint view and showInput. Otherwise, once the views
        // are bound, the box is hidden and the centre title shown.
        if (tvSearchNote != null && showInput) {
            rlInput.setVisibility(View.VISIBLE);
            // A fresh rounded white background with 16 dp corners is built on each call.
            CustomerGradientDrawable gradientDrawable = new CustomerGradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(BaseActivity.this, R.color.XKColorWhite));
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(16f));
            rlInput.setBackground(gradientDrawable);
            tvSearchNote.setText(hideStr);
            centerTextView.setVisibility(View.GONE);
        } else if (rlInput != null) {
            // Before onStart has bound the title views, the hint is only stored; initTitle applies
            // it then.
            rlInput.setVisibility(View.GONE);
            centerTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTextLeft(String strTitle, boolean iconFlag) {
        iconLeftFlag = iconFlag;
        leftStrTitle = strTitle;
        if (leftTextView != null) {
            // backShow forces the icon font at 24 sp even when iconFlag is false, because the
            // default left text is the back glyph. Plain text gets 17 sp and keeps whatever
            // typeface the view already has.
            if (iconLeftFlag || backShow) {
                leftTextView.setTypeface(App.iconfont);
                leftTextView.setTextSize(24f);
            } else {
                leftTextView.setTextSize(17f);
            }
            leftTextView.setText(leftStrTitle);
            leftTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTextRight(String strTitle, boolean iconFlag) {
        rightStrTitle = strTitle;
        iconRightFlag = iconFlag;
        if (rightTextView != null) {
            // Same sizing as the left slot, but only iconFlag decides; a plain right label keeps
            // its current typeface.
            if (iconRightFlag) {
                rightTextView.setTypeface(App.iconfont);
                rightTextView.setTextSize(24f);
            } else {
                rightTextView.setTextSize(17f);
            }
            rightTextView.setText(rightStrTitle);
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnInputClick(View.OnClickListener onClickListener) {
        this.mOnClickInputListener = onClickListener;
        setOnInputClick();
    }

    private void setOnInputClick() {
        // Attaches only when both the box and a listener exist; initTitle calls this again, so a
        // listener set before onStart is kept.
        if (rlInput != null && mOnClickInputListener != null)
            rlInput.setOnClickListener(mOnClickInputListener);
    }

    public void setOnBackBtnClick(View.OnClickListener onBackBtnClickListener) {
        this.mOnBackBtnClickListener = onBackBtnClickListener;
        setOnBackBtnClick();
    }

    public void setOnRightBtnClick(View.OnClickListener onRightBtnClickListener) {
        this.mOnRightBtnClickListener = onRightBtnClickListener;
        setRightOnClick();

    }

    private void setRightOnClick() {
        // A listener set before onStart is held here until initTitle binds rlRight and calls this
        // again.
        if (mOnRightBtnClickListener != null && rlRight != null)
            rlRight.setOnClickListener(mOnRightBtnClickListener);
    }

    /**
     * Called when the title bar is double clicked
     */
    public abstract void clickHeadDouble();

    /**
     * Two clicks within one second call clickHeadDouble, and clickTime is reset to 0 so a third
     * quick click starts a new pair. For example, clicks at 0 ms and 600 ms fire once, and a click
     * at 900 ms only records its time.
     */
    private void clickDoubleClick() {
        final long DOUBLE_INTERVAL = 1000L;
        if (rlTitle != null) {
            rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((System.currentTimeMillis() - clickTime) < DOUBLE_INTERVAL) {
                        clickTime = 0L;
                        clickHeadDouble();
                    } else {
                        clickTime = System.currentTimeMillis();
                    }
                }
            });
        }
    }

    /**
     * Back button defaults to onBackPressed
     */
    private void setOnBackBtnClick() {
        // With no custom listener the back slot falls back to onBackPressed. The default is stored
        // in the field, so later calls reuse it.
        if (mOnBackBtnClickListener == null) {
            mOnBackBtnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.onBackPressed();
                }
            };
        }
        if (rlLeft != null && mOnBackBtnClickListener != null) {
            rlLeft.setOnClickListener(mOnBackBtnClickListener);
        }
    }

    private void initTitle() {
        // Without titleShow nothing is looked up, so all title fields stay null and the setters
        // only store values.
        if (titleShow) {
            tvSearchNote = findViewById(R.id.tv_search_note);
            rlInput = findViewById(R.id.rl_input);
            leftTextView = findViewById(R.id.left_textView);
            rlLeft = findViewById(R.id.rl_left);
            rlRight = findViewById(R.id.rl_right);
            centerTextView = findViewById(R.id.center_textView);
            rightTextView = findViewById(R.id.right_textView);
            rlTitle = findViewById(R.id.rl_title_bar);

            if (showStatusBar == false) {
                rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
                leftTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
                centerTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
                rightTextView.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
            }

            // Sizes the bar (50 dp, plus the status bar on the home page) before the stored texts
            // and listeners are replayed.
            setViewTabHead(rlTitle);
            setTextLeft(leftStrTitle, iconLeftFlag);
            setTextRight(rightStrTitle, iconRightFlag);
            setRightOnClick();
            setOnBackBtnClick();

            clickDoubleClick();
            setOnInputClick();

            if (titleShow && !TextUtils.isEmpty(title)) {
                centerTextView.setText(title);
            }
            // Must follow setTextLeft, which makes the view visible again; INVISIBLE keeps the
            // left view's space in the layout.
            if (!backShow) {
                leftTextView.setVisibility(View.INVISIBLE);
            }
            // Runs last, so the search box or the centre title takes precedence over the
            // visibility set above.
            setHideValue(hideSearchNote);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Hiding needs a focused view for its window token; with nothing focused the call is
        // skipped.
        if (imm != null && this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void openSoftInput(EditText editText) {
        // Focus is forced first because showSoftInput acts on the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Synchronized with tryHideRequestWaiting so that count updates do not interleave. A finishing
     * activity neither shows the dialog nor counts the request. The count rises in finally, so a
     * failed show still needs a matching hide.
     */
    public synchronized void showRequestWaiting() {
        if (this.isFinishing()) {
            return;
        }
        if (this.waitDialog == null) {
            this.waitDialog = new WaitDialog(this);
        }
        try {
            if (this.waitDialog.isShowing() == false) {
                this.waitDialog.show();
            }
        } catch (Exception e) {
            Log.d("BaseActivity", "show error");
        } finally {
            this.restRequestCount++;
        }

    }

    public synchronized void tryHideRequestWaiting() {
        Log.d("BaseActivity", "show - 1");
        // Each call undoes one show. Two shows then one hide leave a count of 1 and the dialog
        // open; the second hide closes it.
        this.restRequestCount--;
        if (this.restRequestCount > 0) {
            return;
        }
        try {
            this.waitDialog.dismiss();
            Log.d("BaseActivity", "dismiss called");
        } catch (Exception e) {
            Log.d("BaseActivity", "dismiss error");
        } finally {
            // Pinned to 0 so that extra hides do not carry a negative count into the next round of
            // shows.
            this.restRequestCount = 0;

        }

    }


    @Override
    protected void onDestroy() {
        // Closes a still-visible dialog before the activity's window goes away.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroy();
        // Removes the activity from App's record after the framework teardown, matching the
        // registration in onCreate.
        App.getApp().exit(this);
    }

    private static class BaseHandler extends Handler {
        // Weak reference so the handler does not leak the activity
        private final WeakReference<BaseActivity> baseActivityWeakReference;

        public BaseHandler(BaseActivity activity) {
            baseActivityWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is dropped.
            if (baseActivityWeakReference.get() == null) {
                return;
            }
            switch (msg.what) {

                case SHOW_TOAST:
                    // msg.obj must be non-null for SHOW_TOAST; its string is both logged and
                    // shown.
                    String toast = msg.obj.toString();
                    Print.e("message", toast);
                    Toast.makeText(baseActivityWeakReference.get(), toast, Toast.LENGTH_LONG).show();
                    break;
                default:

                    break;

            }

        }
    }
}
