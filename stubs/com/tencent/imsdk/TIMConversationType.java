// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): conversation types.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
