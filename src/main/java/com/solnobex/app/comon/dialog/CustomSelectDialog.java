/*
 * A bottom sheet that lists up to two choices plus a cancel row and reports the index of the
 * chosen one through SelectClick. setContent writes the list's first two strings into the two item
 * views, tags each with its index and attaches a SelectTypeClick listener that reads the tag back.
 * The views are bound only in onCreate, which runs when the dialog is first shown, so setContent
 * and setNoteValue must come after show().
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;

import java.util.List;

public class CustomSelectDialog extends Dialog {
    private Activity context;
    @BindView(R.id.tv_dialog_note)
    TextView tvDialogNote;
    /**
     * Public and also set through setSelectClick. Without it, tapping an item neither reports nor
     * dismisses.
     */
    public SelectClick selectClick;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_item_first)
    TextView tvItemFirst;
    @BindView(R.id.tv_item_second)
    TextView tvItemSecond;

    public CustomSelectDialog(Context context) {
        super(context, R.style.wait_dialog);
        this.context = (Activity) context;
    }

    public CustomSelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = (Activity) context;
    }

    /**
     * Only indexes 0 and 1 are used. For example, ["A","B","C"] shows A and B with tags 0 and 1
     * and ignores C. With a single entry, the second item keeps its layout text and gets no
     * listener.
     */
    public void setContent(List<String> str) {
        for (int i = 0; i < str.size(); i++) {
            if (i == 0) {
                tvItemFirst.setText(str.get(i));
                tvItemFirst.setTag(i);
                tvItemFirst.setOnClickListener(new SelectTypeClick());
            } else if (i == 1) {
                tvItemSecond.setText(str.get(i));
                tvItemSecond.setTag(i);
                tvItemSecond.setOnClickListener(new SelectTypeClick());
            }
        }
    }

    /**
     * The tag it reads is always the Integer that setContent stored next to this listener, so the
     * cast holds for the views it is attached to.
     */
    public class SelectTypeClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag();
            if (selectClick != null) {
                selectClick.selectClick(tag);
                dismiss();
            }
        }
    }

    public void setSelectClick(SelectClick selectClick) {
        this.selectClick = selectClick;
    }

    public interface SelectClick {
        void selectClick(int i);
    }

    public void setNoteValue(String name) {
        tvDialogNote.setText(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_customer);
        ButterKnife.bind(this);

        // Pins the dialog to the bottom of the screen at full width, with its height following the
        // content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * Cancel only closes the dialog; no selection is reported.
     */
    @OnClick(R.id.tv_cancel)
    public void clickCacel() {
        dismiss();
    }
}
