/*
 * Builds a title bar by inflating app_bar_main as this layout's child and wiring its left, right,
 * input and title areas to click listeners. setTitleType switches the centre between plain text, a
 * search input and two selectable labels, whose clicks go to a ClickDoubleLable callback. Two taps
 * on the bar within a second scroll the attached CustomerRecyclerView back to the top. The bar is
 * 50dp high, plus the status bar height for three specific activities on API 21 and up. The
 * constructing context must be an Activity, since init casts it.
 */
package com.solnobex.app.comon.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.App;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.view.campaign.ArticleCourseActivity;
import com.solnobex.app.view.me.AgreementActivity;

public class CTitle extends RelativeLayout {
    /**
     * Mode keys for setTitleType, matched by value with TextUtils.equals.
     */
    public static String TITLE_TYPE = "title_type";
    public static String DOUBLE_TITLE = "double_title";
    public static String SEARCH_TYPE = "search_type";
    /**
     * Colour ints resolved in init; TRANSPARENT_COLOR is 0, which as ARGB is fully transparent.
     */
    public int TRANSPARENT_COLOR;
    public int WHITE_COLOR;
    public int BLACK_COLOR;
    public int RED_COLOR;
    private TextView leftTextView, centerTextView;
    public TextView rightTextView;
    private TextView tvTitleDouble1, tvTitleDouble2, tvSearchNote;
    private String leftStrTitle, rightStrTitle, hideSearchNote;
    private RelativeLayout rlTitle, rlLeft, rlRight, rlInput, rlRightUnread;
    private LinearLayout llTitleDouble;
    private boolean iconLeftFlag = true;
    private boolean iconRightFlag;
    private ClickDoubleLable clickDoubleLable;
    private Activity activity;
    private View customerTitle;
    private CustomerRecyclerView customerRecyclerView;
    /**
     * Time in milliseconds of the last unmatched title tap, or 0 after a double tap has fired.
     */
    private Long clickTime = 0L;
    private OnClickListener mOnBackBtnClickListener;
    private OnClickListener mOnRightBtnClickListener;
    private OnClickListener mOnClickInputListener;

    public void setTitleBgColor(int colorRes) {
    }

    public CTitle(Context context) {
        super(context);
        init(context);
    }

    public CTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        // The cast throws ClassCastException unless the view is created with an Activity context;
        // the activity is used later for colours, back presses and the status bar.
        activity = (Activity) mContext;
        WHITE_COLOR = ContextCompat.getColor(activity, R.color.XKColorWhite);
        BLACK_COLOR = ContextCompat.getColor(activity, R.color.XKColorBlack3);
        TRANSPARENT_COLOR = 0;
        RED_COLOR = ContextCompat.getColor(activity, R.color.XKColorRed);
        // Inflated with no parent, so the root's XML layout params are dropped; the whole bar is
        // added as a child near the end of init.
        customerTitle = LayoutInflater.from(mContext).inflate(R.layout.app_bar_main, null);
        rlRightUnread = customerTitle.findViewById(R.id.rl_right_unread);
        llTitleDouble = customerTitle.findViewById(R.id.ll_title_double);
        tvTitleDouble1 = customerTitle.findViewById(R.id.tv_title_double1);
        tvTitleDouble2 = customerTitle.findViewById(R.id.tv_title_double2);
        tvSearchNote = customerTitle.findViewById(R.id.tv_search_note);
        rlInput = customerTitle.findViewById(R.id.rl_input);
        leftTextView = customerTitle.findViewById(R.id.left_textView);
        rlLeft = customerTitle.findViewById(R.id.rl_left);
        rlRight = customerTitle.findViewById(R.id.rl_right);
        centerTextView = customerTitle.findViewById(R.id.center_textView);
        rightTextView = customerTitle.findViewById(R.id.right_textView);
        rlTitle = customerTitle.findViewById(R.id.rl_title_bar);

        leftStrTitle = activity.getResources().getString(R.string.XKIconBack);
        setTextLeft(leftStrTitle, iconLeftFlag);
        // At this point rightStrTitle is still null and iconRightFlag is false, so the right view
        // shows no text at 17sp until setTextRight is called.
        setTextRight(rightStrTitle, iconRightFlag);
        setCTitleTxtColor(ContextCompat.getColor(activity, R.color.XKColorBlack3));

        // No listeners have been supplied yet, so only the default back action takes effect here;
        // the public setters attach the others later.
        setOnBackBtnClick();
        clickDoubleClick();
        setRightOnClick();
        setOnInputClick();
        addView(customerTitle);
        // Must run after the views are looked up, since it resizes rlTitle.
        setViewTabHead();

    }

    public void setCTitleRightTxt(int mColor) {
        rightTextView.setTextColor(mColor);
    }

    public void setCTitleTxtColor(int mColor) {
        leftTextView.setTextColor(mColor);
        centerTextView.setTextColor(mColor);
        rightTextView.setTextColor(mColor);
    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE for the unread area.
     */
    public void setShowRightPosition(int visibility) {
        if (rlRightUnread != null) {
            rlRightUnread.setVisibility(visibility);
        }
    }

    /**
     * 设置类型
     *
     * @param type
     */
    public void setTitleType(String type) {
        // An unrecognised type, including null, leaves every visibility as it was.
        if (TextUtils.equals(type, TITLE_TYPE)) {
            rlInput.setVisibility(GONE);
            centerTextView.setVisibility(VISIBLE);
            llTitleDouble.setVisibility(GONE);
        } else if (TextUtils.equals(type, SEARCH_TYPE)) {
            rlInput.setVisibility(VISIBLE);
            centerTextView.setVisibility(GONE);
            llTitleDouble.setVisibility(GONE);
        } else if (TextUtils.equals(type, DOUBLE_TITLE)) {
            rlInput.setVisibility(GONE);
            centerTextView.setVisibility(GONE);
            llTitleDouble.setVisibility(VISIBLE);
        }
    }

    public void setDoubleValue(String[] arrayTitle, String selectValue) {
        // Only the first two entries are used, and with a single entry the second label keeps its
        // earlier text and listener. The matching entry is drawn at 18sp and the others at 16sp,
        // in white either way.
        for (int i = 0; i < arrayTitle.length; i++) {
            if (i == 0) {
                tvTitleDouble1.setText(arrayTitle[i]);
                if (TextUtils.equals(selectValue, arrayTitle[i])) {
                    tvTitleDouble1.setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorWhite));
                    tvTitleDouble1.setTextSize(18f);
                } else {
                    tvTitleDouble1.setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorWhite));
                    tvTitleDouble1.setTextSize(16f);
                }
                tvTitleDouble1.setOnClickListener(new DoubleClick(arrayTitle[i]));
            } else if (i == 1) {
                tvTitleDouble2.setText(arrayTitle[i]);
                if (TextUtils.equals(selectValue, arrayTitle[i])) {
                    tvTitleDouble2.setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorWhite));
                    tvTitleDouble2.setTextSize(18f);
                } else {
                    tvTitleDouble2.setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorWhite));
                    tvTitleDouble2.setTextSize(16f);
                }
                tvTitleDouble2.setOnClickListener(new DoubleClick(arrayTitle[i]));
            }
        }
    }

    public void setClickDoubleLable(ClickDoubleLable clickDoubleLable) {
        this.clickDoubleLable = clickDoubleLable;
    }

    public class DoubleClick implements OnClickListener {
        private String label;

        public DoubleClick(String label) {
            this.label = label;
        }

        @Override
        public void onClick(View v) {
            // The callback is read at click time, so one set after setDoubleValue is still used.
            if (clickDoubleLable != null) {
                clickDoubleLable.clickDoubleValue(label);
            }
        }
    }

    public interface ClickDoubleLable {
        void clickDoubleValue(String label);
    }

    /**
     * 设置
     *
     * @param title
     */
    public void setCustomerTitle(String title) {
        centerTextView.setText(title);
        setTitleType(TITLE_TYPE);
    }

    public void setHideValue(String hideValue) {
        this.hideSearchNote = hideValue;
        // When tvSearchNote was found, the input is shown with a white background rounded by 16dp
        // and the note text, and the centre title is hidden; otherwise the centre title is shown
        // instead.
        if (tvSearchNote != null) {
            rlInput.setVisibility(VISIBLE);
            CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
            customerGradientDrawable.setColor(ContextCompat.getColor(activity, R.color.XKColorWhite));
            customerGradientDrawable.setCornerRadius(DensityUtils.dp2px(16));
            rlInput.setBackground(customerGradientDrawable);
            tvSearchNote.setText(hideSearchNote);
            centerTextView.setVisibility(GONE);
        } else {
            rlInput.setVisibility(GONE);
            centerTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the listener and attaches it at once; the private overload lets init apply it again.
     */
    public void setRightOnClick(OnClickListener onRightBtnClickListener) {
        mOnRightBtnClickListener = onRightBtnClickListener;
        setRightOnClick();
    }

    private void setRightOnClick() {
        if (mOnRightBtnClickListener != null && rlRight != null) {
            rlRight.setOnClickListener(mOnRightBtnClickListener);
        }
    }


    public void setOnInputClick(OnClickListener onClickInputListener) {
        mOnClickInputListener = onClickInputListener;
        setOnInputClick();
    }

    /**
     * Without a stored listener the input area gets no click handler.
     */
    private void setOnInputClick() {
        if (rlInput != null) {
            if (mOnClickInputListener != null) {
                rlInput.setOnClickListener(mOnClickInputListener);
            }
        }
    }

    public void setOnBackBtnClick(OnClickListener listener) {
        // A null listener keeps the one already set, so the default back action cannot be removed
        // this way.
        if (listener != null) {
            mOnBackBtnClickListener = listener;
        }
        setOnBackBtnClick();
    }

    private void setOnBackBtnClick() {
        // Falls back to the activity's back press when no listener was given.
        if (mOnBackBtnClickListener == null) {
            mOnBackBtnClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            };
        }
        if (rlLeft != null) {
            rlLeft.setOnClickListener(mOnBackBtnClickListener);
        }

    }

    /**
     * title单击
     */
    private void clickDoubleClick() {
        if (rlTitle != null) {
            rlTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps at 5000 and 5600 ms differ by 600, which is under 1000, so the list
                    // scrolls to position 0 and the timer resets; a third tap at 5900 then only
                    // starts a new pair.
                    if (System.currentTimeMillis() - clickTime < 1000) {
                        clickTime = 0L;
                        if (customerRecyclerView != null) {
                            customerRecyclerView.scrollToPosition(0, null);
                        }
                    } else {
                        clickTime = System.currentTimeMillis();
                    }
                }
            });
        }
    }

    /**
     * 设置recycler view
     *
     * @param customerRecyclerView
     */
    public void setCustomerRecyclerView(CustomerRecyclerView customerRecyclerView) {
        this.customerRecyclerView = customerRecyclerView;
    }

    /**
     * 设置左边文字
     */
    public void setTextLeft(String strIcon, boolean flagIcon) {
        this.iconLeftFlag = flagIcon;
        this.leftStrTitle = strIcon;
        if (leftTextView != null) {
            if (flagIcon) {
                // Icon mode renders the string with the app's icon font at 24sp; text mode uses
                // 17sp.
                leftTextView.setTypeface(App.iconfont);
                leftTextView.setTextSize(24);
            } else {
                leftTextView.setTextSize(17);
            }
            leftTextView.setText(leftStrTitle);
            leftTextView.setVisibility(VISIBLE);
        }

    }

    /**
     * @param id 图片的id
     */
    public void setRightIcon(int id) {
        // LayoutParams here is RelativeLayout.LayoutParams, so right_textView's parent must be a
        // RelativeLayout; the view becomes a 30dp square showing the drawable as its background.
        LayoutParams layoutParams = (LayoutParams) rightTextView.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(30);
        layoutParams.height = DensityUtils.dp2px(30);
        rightTextView.setLayoutParams(layoutParams);
        rightTextView.setBackgroundResource(id);
    }

    /**
     * 设置右边文字
     *
     * @param strText
     * @param flagIcon
     */
    public void setTextRight(String strText, boolean flagIcon) {
        this.rightStrTitle = strText;
        this.iconRightFlag = flagIcon;
        if (rightTextView != null) {
            if (flagIcon) {
                rightTextView.setTypeface(App.iconfont);
                rightTextView.setTextSize(24);
            } else {
                rightTextView.setTextSize(17);
            }
            rightTextView.setText(strText);
            rightTextView.setVisibility(VISIBLE);
        }

    }

    public void setViewTabHead() {
        // The cast requires rlTitle's parent in app_bar_main to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();

        int heightStatus = 0;
        // For these three activities on API 21 and up the bar grows by the status bar height: 72
        // px of status bar plus 150 px for 50dp at 3x density gives 222 px. Every other case tints
        // the status bar white and keeps 50dp.
        if (Build.VERSION.SDK_INT >= 21 && (TextUtils.equals(activity.getClass().getName(), HomePageActivity.class.getName()) ||
                TextUtils.equals(activity.getClass().getName(), ArticleCourseActivity.class.getName())
                || TextUtils.equals(activity.getClass().getName(), AgreementActivity.class.getName()))) {
            heightStatus = DensityUtils.getStatusBarHeight(activity);
        } else {
            StatusBarCompat.setStatusBarColor(activity, getResources().getColor(R.color.XKColorWhite));
        }

        layoutParams.height = heightStatus + DensityUtils.dp2px(50);
        rlTitle.setLayoutParams(layoutParams);
    }

    public CustomerRecyclerView getCustomerRecyclerView() {
        return customerRecyclerView;
    }
}
