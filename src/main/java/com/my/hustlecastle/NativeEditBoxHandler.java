package com.my.hustlecastle;

import android.view.ViewGroup;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

/**
 * The native edit boxes are the EditTexts that Unity's side adds to the top view group.
 */
public class NativeEditBoxHandler {

    public static boolean containsAnyEditBox() {
        ViewGroup topViewGroup = AndroidCoreActivity.instance.getTopViewGroup();
        for (int i = 0; i < topViewGroup.getChildCount(); i++) {
            if (topViewGroup.getChildAt(i) instanceof EditText) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends "opened|left|width|height|force", for example "true|0.0|0.0|0.425|false".
     */
    public static void sendKeyboardStateToUnity(boolean force) {
        UnityPlayer.UnitySendMessage("MainObject", "OnKeyboardStateChanged", KeyboardController.isKeyboardOpened() + "|"
                + KeyboardController.getCurrentKeyboardLeft() + "|" + KeyboardController.getCurrentKeyboardWidth() + "|"
                + KeyboardController.getCurrentKeyboardHeight() + "|" + force);
    }
}
