/*
 * Keeps process-wide soft-keyboard state for native edit boxes and reports it to Unity through
 * NativeEditBoxHandler. Show and hide record the requesting view immediately, then post the focus
 * and InputMethodManager work to the activity's UI thread. The KeyboardSizeListener created by
 * initialize feeds measured keyboard bounds back through onKeyboardSizeChanged as fractions of the
 * root view. Notifications are dropped while no edit box exists, except for a forced close.
 */
package com.my.hustlecastle;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardController {
    private static final String LOG_TAG = "NativeEditBox";

    /**
     * The view that last asked for the keyboard; set to null by each hide, which makes
     * isKeyboardOpened false.
     */
    private static View focus;
    /**
     * Keyboard left edge, width and height as fractions of the root view, e.g. 0.0, 1.0 and 0.4
     * for a full-width keyboard covering 40% of the height; all zero after initialize, with height
     * zero once closed.
     */
    private static float keyboardLeft;
    private static float keyboardWidth;
    private static float keyboardHeight;
    private static KeyboardSizeListener keyboardSizeListener;

    /**
     * Call once the top view exists; it resets the stored bounds and starts listening for keyboard
     * size changes on that view.
     */
    public static void initialize(View topViewGroup) {
        keyboardLeft = 0;
        keyboardWidth = 0;
        keyboardHeight = 0;

        keyboardSizeListener = new KeyboardSizeListener(topViewGroup);
    }

    public static void destroy() {
        tryHideKeyboard();

        if (keyboardSizeListener != null) {
            keyboardSizeListener.destroy();
            keyboardSizeListener = null;
        }
    }

    public static boolean isKeyboardOpened() {
        return focus != null && focus.isFocused();
    }

    public static float getCurrentKeyboardLeft() {
        return keyboardLeft;
    }

    public static float getCurrentKeyboardWidth() {
        return keyboardWidth;
    }

    public static float getCurrentKeyboardHeight() {
        return keyboardHeight;
    }

    public static void showKeyboard(final EditText edit) {
        Log.d(LOG_TAG, "KeyboardController.showKeyboard");
        // Recorded on the caller's thread before the posted UI work runs; isKeyboardOpened still
        // needs the view to actually gain focus.
        focus = edit;

        AndroidCoreActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit == null) {
                    Log.d(LOG_TAG, "KeyboardController.showKeyboard: edit == null");
                    return;
                }

                if (!edit.isFocused()) {
                    edit.requestFocus();
                }

                InputMethodManager inputMethodManager = (InputMethodManager) AndroidCoreActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);

                inputMethodManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);

                // Makes the popup-based listener re-measure, so the new size reaches
                // onKeyboardSizeChanged.
                if (keyboardSizeListener != null) {
                    keyboardSizeListener.requestLayout();
                }

                Log.d(LOG_TAG, "KeyboardController.showKeyboard success");
                // Reports the state right away, possibly before the measured size arrives; the
                // later size change reports it again.
                onKeyboardOpened();
            }
        });
    }

    public static void hideKeyboard(final View edit) {
        Log.d(LOG_TAG, "KeyboardController.hideKeyboard");
        focus = null;

        AndroidCoreActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit == null) {
                    Log.d(LOG_TAG, "KeyboardController.hideKeyboard no current focus");

                    // Unity is still told the keyboard closed, because force bypasses the edit box
                    // check.
                    onKeyboardClosed(true);
                    return;
                }

                edit.clearFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) AndroidCoreActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);

                inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                Log.d(LOG_TAG, "KeyboardController.hideKeyboard success");

                onKeyboardClosed(true);
            }
        });
    }

    /**
     * The system has already hidden the keyboard, so only the state is cleared, and Unity is
     * notified unforced, which is skipped when no edit box exists.
     */
    public static void hideKeyboardByBackPressed() {
        Log.d(LOG_TAG, "KeyboardController.hideKeyboardByBackPressed");
        focus = null;

        onKeyboardClosed(false);
    }

    /**
     * Does nothing unless an edit box exists and a view currently holds the keyboard.
     */
    public static void tryHideKeyboard() {
        if (!NativeEditBoxHandler.containsAnyEditBox()) {
            return;
        }

        if (focus != null) {
            hideKeyboard(focus);
        }
    }

    public static void onKeyboardOpened() {
        Log.d(LOG_TAG, "KeyboardController.onKeyboardOpened");

        if (!NativeEditBoxHandler.containsAnyEditBox()) {
            Log.d(LOG_TAG, "KeyboardController.onKeyboardOpened return");
            return;
        }

        NativeEditBoxHandler.sendKeyboardStateToUnity(false);
    }

    public static void onKeyboardSizeChanged(float left, float width, float height) {
        keyboardLeft = left;
        keyboardWidth = width;
        keyboardHeight = height;

        Log.d(LOG_TAG, "KeyboardController.onKeyboardSizeChanged");

        if (!NativeEditBoxHandler.containsAnyEditBox()) {
            Log.d(LOG_TAG, "KeyboardController.onKeyboardSizeChanged return");
            return;
        }

        NativeEditBoxHandler.sendKeyboardStateToUnity(false);
    }

    /**
     * A true force sends the state even with no edit boxes and passes true on to Unity;
     * hideKeyboard forces, the back-press path does not.
     */
    public static void onKeyboardClosed(boolean force) {
        Log.d(LOG_TAG, "KeyboardController.onKeyboardClosed");

        if (force || NativeEditBoxHandler.containsAnyEditBox()) {
            NativeEditBoxHandler.sendKeyboardStateToUnity(force);
        } else {
            Log.d(LOG_TAG, "KeyboardController.onKeyboardClosed return");
        }
    }
}
