package bindCoupon;

/**
 * 业务功能开关：关闭时首页不显示“发现”的未读角标。当前版本开关始终打开
 */
public final class BusinessSwitch {

    private static final boolean OPEN = true;

    private BusinessSwitch() {
    }

    public static boolean isOpen() {
        return OPEN;
    }
}
