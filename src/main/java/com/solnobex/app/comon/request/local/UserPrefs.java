/*
 * Stores the signed-in user's session and onboarding state in the "UserPrefs" preferences file
 * through one shared instance. HttpRequest reads the saved token for each request's Authorization
 * header, and it clears both the token and the user ID when a server reply carries status 401.
 * String values read back as empty until they are set. The first-open and guide flags read as true
 * until they are set to false.
 */
package com.solnobex.app.comon.request.local;

import android.content.Context;

public class UserPrefs extends BasePrefs {

    private static final String PREFS_NAME = "UserPrefs";
    private UserPrefs(Context context) {
        super(context, PREFS_NAME);
    }

    public static UserPrefs userPrefs;
    /**
     * Creates the instance from the first context passed and keeps it; contexts given in later
     * calls are ignored. The check-and-create is not synchronized.
     */
    public static UserPrefs get(Context context) {
        if (userPrefs == null) {
            userPrefs = new UserPrefs(context);
        }
        return userPrefs;
    }

    /**
     * These key strings name entries in the stored file; changing one leaves values saved under
     * the old name unreachable.
     */
    private String FIRST_OPEN = "firstOpen";
    public boolean getFirstOpen() {
        return getBoolean(FIRST_OPEN, true);
    }
    public void setFirstOpen(boolean firstOpen) {
        putBoolean(FIRST_OPEN, firstOpen);
    }


    private String DEVICE_TOKEN = "deviceToken";

    public void setDeviceToken(String deviceToken) {
        putString(DEVICE_TOKEN, deviceToken);
    }

    public String getDeviceToken() {
        return getString(DEVICE_TOKEN, "");
    }




    //昵称
    private String SAVE_NICK_NAME = "save_nick_name";

    public void setSaveNickName(String nickName) {
        putString(SAVE_NICK_NAME, nickName);
    }

    public String getSaveNickName() {
        return getString(SAVE_NICK_NAME, "");
    }




    //引导页
    private String SAVE_GUIDE = "save_guide";
    public boolean getSaveGuide() {
        return getBoolean(SAVE_GUIDE, true);
    }
    public void setSaveGuide(boolean saveGuide) {
        putBoolean(SAVE_GUIDE,saveGuide);
    }

    //用户ID
    private String USER_ID = "user_id";

    public void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    public String getUserId() {
        return getString(USER_ID, "");
    }

    //UXIANGID
    private String SOLNOBEX_ID = "solnobex_id";

    public void setSolnobexId(String solnobexId) {
        putString(SOLNOBEX_ID, solnobexId);
    }

    public String getSolnobexId() {
        return getString(SOLNOBEX_ID, "");
    }


    private String SAVE_MEMBER_MOBILE = "save_member_mobile";

    public void setSaveMemberMobile(String mobile) {
        putString(SAVE_MEMBER_MOBILE, mobile);
    }

    public String getSaveMemberMobile() {
        return getString(SAVE_MEMBER_MOBILE, "");
    }




    /**
     * With nothing saved this reads as empty, and HttpRequest then still sends a "Bearer " header
     * with nothing after it.
     */
    private String SAVE_TOKEN = "save_token";

    public void setSaveToken(String token) {
        putString(SAVE_TOKEN, token);
    }

    public String getSaveToken() {
        return getString(SAVE_TOKEN, "");
    }
}
