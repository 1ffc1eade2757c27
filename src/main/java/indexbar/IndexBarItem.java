package indexbar;

/**
 * 可放进索引栏的数据：getTarget 为用于取拼音首字母的文字；
 * baseIndexTag 为索引字母（A-Z 或 #），由 IndexBarDataHelper 填写，不需拼音的数据自己设好
 */
public abstract class IndexBarItem {

    private String baseIndexTag;
    private String baseIndexPinyin;

    public abstract String getTarget();

    /**
     * 是否需要由 getTarget 转拼音得到索引字母
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * 是否在列表中显示悬停的分组标题
     */
    public boolean isShowSuspension() {
        return true;
    }

    /**
     * 分组标题文字，默认为索引字母
     */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
