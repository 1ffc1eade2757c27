// Stand-in for the old Tencent IM 2.x SDK (package com.tencent, not served): offline push token of a device.
package com.tencent;

public class TIMOfflinePushToken {
    private String token;
    private long bussid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setBussid(long bussid) {
        this.bussid = bussid;
    }
}
