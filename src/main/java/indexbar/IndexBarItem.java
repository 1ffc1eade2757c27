package indexbar;

/**
 * 带索引栏（按拼音首字母分组、悬停标题）的列表项。子类给出用来取拼音的文字；
 * baseIndexPinyin 与 baseIndexTag 由索引栏排序时填入。
 */
public abstract class IndexBarItem {

    private String baseIndexTag;
    private String baseIndexPinyin;

    /**
     * The text whose pinyin decides the item's group.
     */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    /**
     * The title shown over the item's group; by default the index letter.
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
