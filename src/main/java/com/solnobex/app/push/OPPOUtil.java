/*
 * Keeps an app key and secret as fields and logs tag-prefixed messages through Print.e.
 */
package com.solnobex.app.push;

import android.content.Context;

import com.solnobex.app.comon.Print;

public class OPPOUtil {

	String appKey = "YOUR_OPPO_APP_KEY";
	String appSecret = "YOUR_OPPO_APP_SECRET";

 private void showResult(String tag,String msg){
		Print.e(tag,":"+msg);
 }

	public void initData(Context context) {
	}
}
