/*
 * Shows a full-width dialog at the top of the screen holding a grid of text entries, with a close
 * icon. setTableValue rebuilds the grid from a string array, putting five entries of one-fifth
 * screen width in each row and highlighting the entry equal to the key. Tapping an entry sends its
 * array index to the ClickTypeSelect callback and dismisses the dialog. llTableValue is bound only
 * in onCreate, so setTableValue must be called after the dialog has been created.
 */
package com.solnobex.app.comon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.comon.DensityUtils;

public class TableShowDialog extends Dialog {
    /**
     * Read at click time by each ClickType, so it can be set before or after the grid is built.
     */
    private ClickTypeSelect clickTypeSelect;

    @BindView(R.id.ll_table_value)
    LinearLayout llTableValue;

    public TableShowDialog(@NonNull Context context) {
        super(context, R.style.wait_dialog_translucent);
    }

    public TableShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_show);
        ButterKnife.bind(this, this);
        Window window = getWindow();
        // Anchors the dialog to the top edge; together with MATCH_PARENT width it spans the full
        // screen width.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setTableValue(String[] tables, String key) {
        // Clears earlier rows so that repeated calls replace the grid instead of appending to it.
        llTableValue.removeAllViews();
        // Integer division: a 1080-pixel-wide screen gives 216 pixels per cell, and any remainder
        // pixels stay unused.
        int width = DensityUtils.getScreenWidth(getContext()) / 5;
        LinearLayout linearLayout = null;
        for (int i = 0; i < tables.length; i++) {
            // five entries per row
            if (i % 5 == 0) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Only rows after the first get the 20dp top margin, so the first row sits flush
                // against the container's top.
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DensityUtils.dp2px(20);
                    linearLayout.setLayoutParams(layoutParams);
                }
                llTableValue.addView(linearLayout);
            }
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // TextUtils.equals treats two nulls as equal, so a null key highlights any null
            // entries.
            if (TextUtils.equals(tables[i], key)) {
                textView.setTextSize(18);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorRed));
            } else {
                textView.setTextSize(16);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorBlack3));
            }
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(tables[i]);
            // Each listener captures its own index, which is the position in the array passed in.
            textView.setOnClickListener(new ClickType(i));
            linearLayout.addView(textView);
        }
    }

    @OnClick(R.id.iv_table_close)
    public void clickTabClose() {
        dismiss();
    }

    public void setClickTypeSelect(ClickTypeSelect clickTypeSelect) {
        this.clickTypeSelect = clickTypeSelect;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A non-static inner class, so it can reach the dialog's callback and dismiss().
     */
    public class ClickType implements View.OnClickListener {
        private int position;

        public ClickType(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Without a callback the tap does nothing and the dialog stays open.
            if (null != clickTypeSelect) {
                clickTypeSelect.clickPosition(position);
                dismiss();
            }
        }
    }

    public interface ClickTypeSelect {
        void clickPosition(int position);
    }
}
