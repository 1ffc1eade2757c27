package picker;

/**
 * 选择器中的一项：显示 getPickerViewText() 的文字
 */
public interface PickerViewData {

    String getPickerViewText();
}
