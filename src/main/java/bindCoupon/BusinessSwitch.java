/*
 * isOpen reads no state and takes no input; it returns the constant true, so callers' closed
 * branch never runs.
 */
package bindCoupon;

/**
 * 业务开关：关闭时首页“发现”标签不显示未读红点。本应用中该业务始终开启。
 */
public class BusinessSwitch {

    public static boolean isOpen() {
        return true;
    }
}
