// Stand-in for the Tencent IM SDK (served, but its classes load native code at class init): element base class.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
