/*
 * Shows a search-history panel and turns search words into clickable tag labels inside a wrapping
 * container. init casts the context to BaseActivity, so the view can only be created from such an
 * activity, then binds the child fields through ButterKnife. addLabelView clears a container and
 * fills it with labels built by getLabel. A tap on a label hands its full text, with spaces
 * removed, to the HistoryViewClick listener set through setHistoryViewClick. The delete control
 * hides the heading row and empties the history container.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.DensityUtils;

public class HistorySearchView extends LinearLayout {
    @BindView(R.id.history_auto_wrap)
    AutoWrapViewGroup historyAutoWrap;
    @BindView(R.id.sv_history_content)
    ScrollView svHistoryContent;
    @BindView(R.id.rl_history_search_word)
    RelativeLayout rlHistorySearchWord;
    private BaseActivity baseActivity;
    /**
     * Null until setHistoryViewClick is called; label taps are ignored while it is null.
     */
    private HistoryViewClick historyViewClick;
    public HistorySearchView(Context context) {
        super(context);
        init(context);
    }

    public HistorySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HistorySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        baseActivity = (BaseActivity) context;
        // With a null parent the inflated root's own layout attributes are not applied; addView
        // then attaches it to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.history_search_view, null);
        addView(view);
        // Binding must follow inflation, because the bound fields are looked up in the inflated
        // view and stay null until then.
        ButterKnife.bind(this, view);
        ViewGroup.LayoutParams lp = svHistoryContent.getLayoutParams();
        // The scroll area is set to the full screen height in pixels, whatever the height of this
        // view.
        lp.height = DensityUtils.getScreenHeight(baseActivity);
        svHistoryContent.setLayoutParams(lp);

    }

    public View getHistoryContentView() {
        return svHistoryContent;
    }


    /**
     * Only the history container (id history_auto_wrap) is capped at its first 20 words; any other
     * container gets every word. Example: 25 words give 20 labels in history_auto_wrap and 25 in
     * another container. Null or empty entries produce no label, so fewer views than words may be
     * added.
     */
    public void addLabelView(String[] wordStrings, AutoWrapViewGroup autoWrapViewGroup) {
        autoWrapViewGroup.removeAllViews();
        int size = wordStrings.length;
        if (autoWrapViewGroup.getId() == R.id.history_auto_wrap) {
            if (wordStrings.length > 20) {
                size = 20;
            } else {
                size = wordStrings.length;
            }
        }
        for (int i = 0; i < size; i++) {
            TextView textView = getLabel(wordStrings[i]);
            //textview不为空，才加入布局
            if (null != textView) {
                autoWrapViewGroup.addView(textView);
            }
        }
    }

    /**
     * Returns null for a null or empty word. A word longer than 10 characters shows its first five
     * and last five characters joined by three dots and keeps the full word as the tag, e.g.
     * "abcdefghijkl" shows "abcde...hijkl". Shorter words show as they are and carry no tag.
     */
    public TextView getLabel(String string) {
        int padding15 = DensityUtils.dp2px(15);
        int padding6 = DensityUtils.dp2px(6);
        TextView textView;
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            textView = new TextView(baseActivity);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            if (string.length() > 10) {
                String head = string.substring(0, 5);
                String tail = string.substring(string.length() - 5, string.length());
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(head);
                stringBuffer.append("...");
                stringBuffer.append(tail);
                textView.setText(stringBuffer.toString());
                textView.setTag(string);
            } else {
                textView.setText(string);
            }
        }
        // 15 dp of padding left and right, 6 dp top and bottom.
        textView.setPadding(padding15, padding6, padding15, padding6);
        textView.setBackgroundResource(R.drawable.shape_solid_graysuub_corners_4);
        textView.setTextColor(getResources().getColor(R.color.XKColorBlack3));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // Only shortened labels carry a tag, so the shown text stands in for the word
                // otherwise. All spaces are stripped before the listener sees it, so "a b" is
                // reported as "ab".
                String tag = (String) textView.getTag();
                if (TextUtils.isEmpty(tag)) {
                    tag = textView.getText().toString();
                }
                String labelValue = tag;
                labelValue = labelValue.replaceAll(" ", "");
                if (historyViewClick != null) {
                    historyViewClick.clickLabel(labelValue);
                }
            }
        });
        return textView;
    }

    public void addHistorySearchWordLabel() {
    }

    @OnClick(R.id.tv_history_word_delete)
    public void clickHistoryWordDelete() {
        // Only hides the heading row and clears the labels on screen.
        rlHistorySearchWord.setVisibility(View.GONE);
        historyAutoWrap.removeAllViews();
    }

    /**
     * Callbacks to the owner; only clickLabel is invoked from this class.
     */
    public interface HistoryViewClick {
        void selectSearchDay(String name);

        void clickLabel(String labelValue);
    }

    public void setHistoryViewClick(HistoryViewClick click) {
        this.historyViewClick = click;
    }
}
