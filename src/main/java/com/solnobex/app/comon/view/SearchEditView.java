/*
 * A search input row with a text box, a clear icon, a Cancel button and a covering background
 * view; it reports user actions to a single EditBack listener. init inflates and binds the layout,
 * then sets up the box. The clear icon is visible only while the box has text, and the keyboard's
 * search action hands the current text to searchDel. Taps on the clear icon, the overlay and
 * Cancel reach the annotated handlers. init casts the context, so it must be a BaseActivity.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;

public class SearchEditView extends LinearLayout {
    @BindView(R.id.et_ser)
    EditText customEditText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ifv_delete)
    IconFontView ifvDelete;
    @BindView(R.id.view_bg)
    View viewBg;
    private BaseActivity baseActivity;
    /**
     * A single listener; every callback is skipped while it is null.
     */
    private EditBack editBack;

    public SearchEditView(Context context) {
        super(context);
        init(context);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        baseActivity = (BaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.search_edit_view, null);
        addView(view);
        ButterKnife.bind(this, view);
        customEditText.setHint("请输入关键词搜索");
        customEditText.setText("");
        customEditText.setSingleLine(true);
        customEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText calls, so clearing the box in code
                // also hides the icon.
                if (s.length() > 0) {
                    ifvDelete.setVisibility(VISIBLE);
                } else {
                    ifvDelete.setVisibility(GONE);
                }

            }
        });
        customEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        customEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; other actions return false so default
                // handling still runs. The text is passed on even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = customEditText.getText().toString();
                    searchDel(value);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.ifv_delete)
    public void editTextDeleteContent() {
        // The text watcher then hides this icon, because the box is now empty.
        customEditText.setText("");
    }

    public void searchDel(String searchWord) {
        if (editBack != null) {
            editBack.searchWord(searchWord);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setViewBgVisible(int visibility) {
        viewBg.setVisibility(visibility);
    }

    public void setEditTextClick(EditBack editBack) {
        this.editBack = editBack;
    }

    public EditText getEditText() {
        return customEditText;
    }

    @OnClick(R.id.view_bg)
    public void clickViewBg() {
        if (editBack != null) {
            editBack.clickViewBg();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        // The keyboard is closed before the listener runs, so a listener that finishes the
        // activity leaves no keyboard open.
        baseActivity.closeSoftInput();
        if (editBack != null) {
            editBack.clickCancel();
        }
    }

    /**
     * In this class only clickCancel, searchWord and clickViewBg are invoked; clickEditText and
     * clickDate are not called here.
     */
    public interface EditBack {
        void clickEditText();

        void clickCancel();

        void clickDate();

        void searchWord(String searchWord);

        void clickViewBg();
    }
}
