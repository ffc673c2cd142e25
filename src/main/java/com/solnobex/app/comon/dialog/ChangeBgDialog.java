/*
 * A bottom-sheet dialog with up to two action rows and a cancel row, whose labels are rewritten by
 * a mode method before use: changing a head image, deleting a post, choosing camera or album, or
 * deleting a comment. Clicks reach clickSend, which forwards to the SelectImg callback according
 * to the tapped row and then always dismisses. The mode methods touch views bound in onCreate, so
 * they work only once the dialog has been created, for example after show.
 */
package com.solnobex.app.comon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.DensityUtils;

public class ChangeBgDialog extends Dialog {


    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_select_img)
    TextView tvSelectImg;

    private SelectImg selectImg;
    private BaseActivity baseActivity;

    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;

    public interface SelectImg {
        void selectImgBack();

        void deleteCommon();
    }

    public ChangeBgDialog(Context context) {
        super(context, R.style.wait_dialog);
        // Only this constructor keeps the context, which the mode methods use to resolve colors,
        // so the context must be a BaseActivity.
        this.baseActivity = (BaseActivity) context;
    }

    public ChangeBgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_bg);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        // Bottom gravity with full width and content height makes the dialog sit across the bottom
        // of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * tvDelete becomes the album action and tvSelectImg a small grey heading; clicks on tvDelete
     * still go to deleteCommon whatever its label.
     */
    public void changeHeadImg() {
        tvDelete.setText("从手机相册选择");
        tvDelete.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorRed));
        tvDelete.setVisibility(View.VISIBLE);
        tvSelectImg.setText("更换背景图片");
        tvSelectImg.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorBlack6));
        tvSelectImg.setTextSize(12);
    }

    public void deletContent() {
        tvDelete.setText("确定");
        tvDelete.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorRed));
        tvDelete.setVisibility(View.VISIBLE);
        tvSelectImg.setText("删除这条发现");
        tvSelectImg.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorBlack6));
        tvSelectImg.setTextSize(12);
    }

    /**
     * Reveals the second action row and its divider. tvDelete becomes the camera action and routes
     * to deleteCommon, while tvContent2 becomes the album action and routes to selectImgBack.
     */
    public void setSelectImg() {
        view2.setVisibility(View.VISIBLE);
        tvContent2.setVisibility(View.VISIBLE);
        tvDelete.setText("拍照");
        tvDelete.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorRed));
        tvContent2.setText("相册");
        tvContent2.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorRed));
        tvDelete.setVisibility(View.VISIBLE);
        tvSelectImg.setText("上传图片");
        tvSelectImg.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorBlack6));
        tvSelectImg.setTextSize(12);
    }


    @OnClick({R.id.tv_select_img, R.id.tv_content2, R.id.tv_delete, R.id.tv_cancel})
    public void clickSend(View view) {
        // tv_select_img acts only while tvDelete is GONE; changeHeadImg, deletContent and
        // setSelectImg all make tvDelete visible, so after any of them this row just dismisses.
        // tv_cancel matches no branch and only dismisses.
        if (view.getId() == R.id.tv_select_img && tvDelete.getVisibility() == View.GONE) {
            //上传图片
            if (selectImg != null)
                selectImg.selectImgBack();
        } else if (view.getId() == R.id.tv_delete) {
            //删除这条发现
            if (selectImg != null)
                selectImg.deleteCommon();
        } else if (view.getId() == R.id.tv_content2) {
            if (selectImg != null)
                selectImg.selectImgBack();
        }
        // Every click closes the dialog, handled or not, and any callback runs before the dismiss.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setSelectImgCallBack(SelectImg selectImg) {
        this.selectImg = selectImg;
    }

    /**
     * 设置删除我的评论
     */
    public void setDeletCommon() {
        // The cast requires tvSelectImg's parent to be a LinearLayout; the row height is fixed at
        // 40dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSelectImg.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(40);
        tvSelectImg.setLayoutParams(layoutParams);
        tvSelectImg.setTextSize(14);
        tvSelectImg.setTextColor(ContextCompat.getColor(baseActivity, R.color.XKColorBlack9));
        tvSelectImg.setText("删除我的评论");

    }
}
