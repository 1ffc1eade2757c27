/*
 * Callbacks from FaceView: the delete cell was tapped, or a named face was chosen.
 */
package com.peldavik.house.ui.view.chatinput.face;

public interface FaceItemClickListener {
    void onDelete();
    void onFaceSelected(int id,String name);
}
