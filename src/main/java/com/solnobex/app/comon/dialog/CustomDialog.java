/*
 * A dialog with a title, an optional message, and either one bottom button or a cancel/confirm
 * pair. onCreate inflates the layout and binds the views, so setters that touch views should run
 * after show() has created the dialog. setDialogWay, setNoteTv, setDoubleButtonValue and
 * setBottomValue decide which button area is visible. Every button click reports to the
 * ButtonClick callback when one is set and then dismisses. Both the single bottom button and the
 * confirm button report as sureClick.
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;

import java.util.List;

/**
 * @Decribe 通用弹窗
 */

public class CustomDialog extends Dialog {
    private Activity context;
    @BindView(R.id.tv_dialog_note)
    TextView tvDialogNote;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.ll_double_btn)
    LinearLayout llDoubleBtn;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    private ButtonClick buttonClick;
    /**
     * Mode values for setDialogWay and setNoteTv: 2 shows the cancel/confirm pair and 1 shows the
     * single bottom button.
     */
    public static int DOUBLE_DIALOG = 2;
    public static int ONE_DIALOG = 1;


    private List<String> lackedPermission;

    public void setLackedPermission(List<String> lackedPermission) {
        this.lackedPermission = lackedPermission;
    }

    public List<String> getLackedPermission() {
        return lackedPermission;
    }

    public CustomDialog(Context context) {
        super(context, R.style.wait_dialog);
        this.context = (Activity) context;
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_corners_bg);
        ButterKnife.bind(this, this);
    }

    public void setDialogNoteVisibility(int visibility) {
        tvDialogNote.setVisibility(visibility);
    }

    public TextView getDialogTitle() {
        return tvDialogNote;
    }

    /**
     * The title is written only when the views are bound, but setDialogWay runs regardless and
     * touches the buttons directly.
     */
    public void setNoteTv(String value, int way) {
        if (tvDialogNote != null) {
            tvDialogNote.setText(value);
        }
        setDialogWay(way);
    }

    /**
     * Values other than DOUBLE_DIALOG and ONE_DIALOG change nothing; for example, 0 leaves both
     * button areas as the layout set them.
     */
    public void setDialogWay(int dialogWay) {
        if (dialogWay == DOUBLE_DIALOG) {
            btnBottom.setVisibility(View.GONE);
            llDoubleBtn.setVisibility(View.VISIBLE);
        } else if (dialogWay == ONE_DIALOG) {
            llDoubleBtn.setVisibility(View.GONE);
            btnBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    public void setContentColor(int color) {
        if (tvContent!=null) {
            tvContent.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * Setting the text also forces the message view visible.
     */
    public void setTvContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the two-button layout, as setDialogWay(DOUBLE_DIALOG) does, before labelling the
     * buttons.
     */
    public void setDoubleButtonValue(String cancelStr, String sureStr) {
        btnBottom.setVisibility(View.GONE);
        llDoubleBtn.setVisibility(View.VISIBLE);
        if (btCancel != null) {
            btCancel.setText(cancelStr);
        }
        if (btSure != null) {
            btSure.setText(sureStr);
        }
    }

    /**
     * Shows the single button but does not hide the two-button row, so pair it with
     * setDialogWay(ONE_DIALOG) when only one button is wanted.
     */
    public void setBottomValue(String text) {
        btnBottom.setVisibility(View.VISIBLE);
        if (btnBottom != null) {
            btnBottom.setText(text);
        }
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public interface ButtonClick {
        void cancelClick();

        void sureClick();
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog showing.
     */
    @OnClick(R.id.bt_cancel)
    public void clickCancel() {
        if (buttonClick != null) {
            buttonClick.cancelClick();
        }
        dismiss();
    }

    /**
     * In single-button mode the only button counts as confirmation, the same as bt_sure.
     */
    @OnClick({R.id.btn_bottom})
    public void clickBottom() {
        if (buttonClick != null) {
            buttonClick.sureClick();
        }
        dismiss();
    }

  @OnClick(R.id.bt_sure)
  public void clickSure() {
    if (buttonClick != null) {
      buttonClick.sureClick();
    }
    dismiss();
  }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
