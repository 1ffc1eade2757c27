// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): message states.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Invalid, Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
