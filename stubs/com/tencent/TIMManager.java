// Stand-in for the old Tencent IM 2.x SDK (package com.tencent, not served): no user is ever signed in and no push token is sent anywhere.
package com.tencent;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return "";
    }

    public void logout() {
    }

    public void setOfflinePushToken(TIMOfflinePushToken token) {
    }
}
