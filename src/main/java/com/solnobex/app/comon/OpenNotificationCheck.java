/*
 * Checks whether the app may post notifications and, if it may not, shows a two-button
 * CustomDialog whose confirm button opens this app's details page in system settings. The check is
 * a single call, so it can be repeated, for example each time a screen resumes.
 */
package com.solnobex.app.comon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.solnobex.app.comon.dialog.CustomDialog;

public class OpenNotificationCheck {

    /**
     * Supplies the context for the notification check, the dialog and the settings launch, so it
     * must be set before isOpenNotification runs.
     */
    private Activity activity;

    public OpenNotificationCheck(Activity activity){
         this.activity = activity;
    }

    //判断是否开启消息通知
    public void isOpenNotification() {
        try {
            boolean isOpened = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            Print.e("isOpened", isOpened + "");
            if (!isOpened) {
                CustomDialog dialog = new CustomDialog(activity);
                // The dialog is shown first and its title, text and buttons are filled in
                // afterwards through its setters.
                dialog.show();
                dialog.setNoteTv("开启消息通知", CustomDialog.DOUBLE_DIALOG);
                dialog.setTvContent("系统检测到您未开启消息通知，您可能会错过一个亿的！");
                dialog.setDoubleButtonValue("暂不开启", "立即开启");
                dialog.setButtonClick(new CustomDialog.ButtonClick() {
                    @Override
                    public void sureClick() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" scheme with this app's package name picks which app's
                        // details page opens.
                        intent.setData(Uri.fromParts("package", activity.getApplication().getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failure only skips the prompt.
            e.printStackTrace();
        }
    }


}
