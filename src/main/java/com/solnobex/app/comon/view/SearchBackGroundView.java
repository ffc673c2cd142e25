/*
 * A search header that pairs a SearchEditView input with a HistorySearchView panel and switches
 * between an editing state and a results state. init inflates the layout, binds the children and
 * registers the inner callback classes. A submitted query and a history-label tap both end in
 * hideHistorySearchWord, which puts the word in the box, hides the panel, runs
 * saveHistorySearchValue and passes the word to the SearchWord listener. Tapping the box or its
 * overlay reopens the panel with the keyboard shown. init casts the context, so it must be a
 * BaseActivity.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.adapter.BaseAdapter;

public class SearchBackGroundView extends LinearLayout {
    @BindView(R.id.search_edit_view)
    SearchEditView searchEditView;
    @BindView(R.id.history_search_view)
    HistorySearchView historySearchView;
    @BindView(R.id.line_view)
    View lineView;
    private BaseActivity baseActivity;
    /**
     * Optional; when set, clickCancel uses its item count to choose between closing the panel and
     * finishing the activity.
     */
    private BaseAdapter baseAdapter;
    private SearchWord searchWord;

    public interface SearchWord {
        void searchWord(String searchKey);
    }

    public SearchBackGroundView(Context context) {
        super(context);
        init(context);
    }

    public SearchBackGroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchBackGroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        baseActivity = (BaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.head_search_view, null);
        addView(view);
        ButterKnife.bind(this, view);
        searchEditView.setEditTextClick(new EditClickCallBack());
        historySearchView.setHistoryViewClick(new HistorySearchCallBack());
    }

    /**
     * For a non-empty word, walks at most 20 entries of the old list split on "&&&", keeps those
     * that differ from the word, and puts the word in front of the kept ones. The soft keyboard is
     * closed in every case, even for an empty word.
     */
    public void saveHistorySearchValue(String searchWord) {
        if (!TextUtils.isEmpty(searchWord)) {
            String oldSaveWord = "";
            String newSaveWord = "";
            String[] wordStrings = oldSaveWord.split("&&&");
            int size = wordStrings.length;
            if (wordStrings.length > 20) {
                size = 20;
            } else {
                size = wordStrings.length;
            }
            for (int i = 0; i < size; i++) {
                if (!TextUtils.equals(searchWord, wordStrings[i])) {
                    if (TextUtils.isEmpty(newSaveWord)) {
                        newSaveWord = wordStrings[i];
                    } else {
                        newSaveWord += "&&&" + wordStrings[i];
                    }
                }
            }
            if (!TextUtils.isEmpty(newSaveWord)) {
                newSaveWord = searchWord + "&&&" + newSaveWord;
            }

        }
        baseActivity.closeSoftInput();
    }

    /**
     * Order: the box shows the query and loses focus, the panel hides, then the word is saved and
     * reported. Both callers call saveHistorySearchValue first as well, so saving runs twice per
     * search.
     */
    public void hideHistorySearchWord(String searchWord) {
        delEditTextState(false, searchWord);
        delHistorySearchState(false);
        saveHistorySearchValue(searchWord);
        if (this.searchWord != null) {
            this.searchWord.searchWord(searchWord);
        }
    }

    /**
     * When isOpen is true, shows the keyboard for the box and moves the cursor to the end of value
     * without changing the text. When false, replaces the text with value and closes the keyboard.
     * Focusability follows isOpen, so a closed box cannot take focus until it is reopened.
     */
    public void delEditTextState(boolean isOpen, String value) {
        EditText editText = searchEditView.getEditText();
        if (isOpen) {
            baseActivity.openSoftInput(editText);
            if (!TextUtils.isEmpty(value)) {
                editText.setSelection(value.length());
            }
        } else {
            editText.setText(value);
            baseActivity.closeSoftInput();
        }
        editText.setFocusable(isOpen);
    }

    public void setShowHistory() {
        EditText editText = searchEditView.getEditText();
        delEditTextState(true, editText.getText().toString());
        delHistorySearchState(true);
    }

    /**
     * Opening hides the edit view's overlay so the box can be typed in. Closing puts the overlay
     * back, so a tap on it reopens editing through clickViewBg.
     */
    public void delHistorySearchState(boolean isOpen) {
        if (isOpen) {
            searchEditView.setViewBgVisible(GONE);
            historySearchView.setVisibility(VISIBLE);
            historySearchView.addHistorySearchWordLabel();
        } else {
            searchEditView.setViewBgVisible(VISIBLE);
            historySearchView.setVisibility(GONE);

        }
    }


    public class EditClickCallBack implements SearchEditView.EditBack {

        @Override
        public void clickViewBg() {
            setShowHistory();
        }

        @Override
        public void searchWord(String searchWord) {
            saveHistorySearchValue(searchWord);
            hideHistorySearchWord(searchWord);
        }

        @Override
        public void clickDate() {

        }

        /**
         * Cancel only closes the panel and restores the overlay when an adapter holds more than
         * one item and the panel is showing. Otherwise (no adapter, 0 or 1 items, or panel hidden)
         * it finishes the activity. For example, 5 results with history open closes history, and 1
         * result finishes.
         */
        @Override
        public void clickCancel() {
            baseActivity.closeSoftInput();
            if (baseAdapter != null) {
                int count = baseAdapter.getItemCount();
                if (count > 1 && historySearchView.getVisibility() == VISIBLE) {
                    historySearchView.setVisibility(GONE);
                    searchEditView.setViewBgVisible(View.VISIBLE);
                } else {
                    baseActivity.finish();
                }
            } else {
                baseActivity.finish();
            }
        }

        @Override
        public void clickEditText() {
            setShowHistory();
        }
    }

    public class HistorySearchCallBack implements HistorySearchView.HistoryViewClick {
        @Override
        public void selectSearchDay(String name) {

        }

        /**
         * A history tap takes the same path as a typed search.
         */
        @Override
        public void clickLabel(String labelValue) {
            saveHistorySearchValue(labelValue);
            hideHistorySearchWord(labelValue);
        }
    }

    public void setBaseAdapter(BaseAdapter adapter) {
        this.baseAdapter = adapter;
    }

    public void setSearchWord(SearchWord searchWord) {
        this.searchWord = searchWord;
    }
}
