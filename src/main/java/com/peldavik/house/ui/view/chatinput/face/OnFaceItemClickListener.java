/*
 * Callbacks from the emoji panel: a face chosen along with its bitmap, or delete pressed.
 */
package com.peldavik.house.ui.view.chatinput.face;

import android.graphics.Bitmap;

public interface OnFaceItemClickListener {

    /** 表情item点击 */
    void onItemClick(int position, Bitmap faceBitmap);

    /** 表情删除按钮点击 */
    void onDeleteClick();
}
