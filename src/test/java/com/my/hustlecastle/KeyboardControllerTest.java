/*
 * Robolectric tests of how KeyboardController turns focus changes, IME insets and back presses
 * into OnKeyboardStateChanged messages for Unity. Each test builds a fresh AndroidCoreActivity,
 * whose onCreate installs the controller on the Unity player view. Results are read from the
 * "Unity" log tag, where each message appears as "object method payload". The payload fields run
 * opened, left, width, height, force, as NativeEditBoxHandler builds them.
 */
package com.my.hustlecastle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardControllerTest {
    private ActivityController<AndroidCoreActivity> controller;
    private AndroidCoreActivity activity;
    private EditText edit;

    @Before
    public void launch() {
        // As on a device that the player touches, so a cleared focus goes to no other view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        controller = Robolectric.buildActivity(AndroidCoreActivity.class).setup();
        activity = controller.get();
        edit = new EditText(activity);
    }

    /**
     * Package-private so the other tests and Launcher read the same log, which holds every message
     * sent since the test began.
     */
    static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String lastKeyboardState() {
        List<String> messages = unityMessages();
        // Throws if nothing has been sent yet; the assert then checks that the last message is a
        // keyboard state before its prefix is stripped.
        String last = messages.get(messages.size() - 1);
        assertTrue(last, last.startsWith("MainObject OnKeyboardStateChanged "));
        return last.substring("MainObject OnKeyboardStateChanged ".length());
    }

    /**
     * Sends window insets with only an IME bottom inset of the given pixels, as the system reports
     * a keyboard of that height.
     */
    private void dispatchImeInsets(int bottom) {
        activity.getTopViewGroup().dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, bottom)).build().toWindowInsets());
    }

    private boolean softInputVisible() {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    /**
     * Heights reach Unity as fractions of this root height.
     */
    private float rootHeight() {
        return activity.getTopViewGroup().getRootView().getHeight();
    }

    @Test
    public void startListensForInsetsAndDestroyStops() {
        assertTrue(rootHeight() > 0);
        dispatchImeInsets(200);
        // The height is pixels over root height, so 200 pixels on a root of 800 would read 0.25.
        assertEquals(200 / rootHeight(), KeyboardController.getCurrentKeyboardHeight(), 1e-6);

        controller.destroy();
        dispatchImeInsets(300);
        // After destroy the listener is gone, so the 300-pixel insets leave the last height
        // unchanged.
        assertEquals(200 / rootHeight(), KeyboardController.getCurrentKeyboardHeight(), 1e-6);
    }

    @Test
    public void showKeyboardFocusesEditAndTellsUnity() {
        activity.getTopViewGroup().addView(edit);
        KeyboardController.showKeyboard(edit);

        assertTrue(edit.isFocused());
        assertTrue(softInputVisible());
        assertTrue(KeyboardController.isKeyboardOpened());
        // Opened, but with no insets yet, so left, width and height are all 0.0 and force is
        // false.
        assertEquals("true|0.0|0.0|0.0|false", lastKeyboardState());
    }

    @Test
    public void imeInsetsReportSizeAsFractionsOnlyOnChange() {
        activity.getTopViewGroup().addView(edit);
        KeyboardController.showKeyboard(edit);

        dispatchImeInsets(200);
        assertEquals(0f, KeyboardController.getCurrentKeyboardLeft(), 0);
        // A full-width keyboard: no left or right inset.
        assertEquals(1f, KeyboardController.getCurrentKeyboardWidth(), 1e-6);
        assertEquals(200 / rootHeight(), KeyboardController.getCurrentKeyboardHeight(), 1e-6);
        String state = lastKeyboardState();
        // Only the exact float text of the height is unknown, so the check matches the text on
        // either side of it.
        assertTrue(state, state.startsWith("true|0.0|1.0|") && state.endsWith("|" + 200 / rootHeight() + "|false"));

        int sent = unityMessages().size();
        dispatchImeInsets(200);
        // The same insets again send no message, because the size did not change.
        assertEquals(sent, unityMessages().size());

        dispatchImeInsets(100);
        // 100 pixels reads as height 0 rather than 100 / rootHeight(), and that drop counts as a
        // change that sends exactly one message.
        assertEquals(0f, KeyboardController.getCurrentKeyboardHeight(), 0);
        assertEquals(sent + 1, unityMessages().size());
    }

    @Test
    public void hideKeyboardClearsFocusAndTellsUnityWithForce() {
        activity.getTopViewGroup().addView(edit);
        KeyboardController.showKeyboard(edit);
        KeyboardController.hideKeyboard(edit);

        assertFalse(edit.isFocused());
        assertFalse(softInputVisible());
        assertFalse(KeyboardController.isKeyboardOpened());
        // A hide through hideKeyboard reports force as true.
        assertEquals("false|0.0|0.0|0.0|true", lastKeyboardState());

        // Without any edit box, a null view still reaches Unity.
        activity.getTopViewGroup().removeView(edit);
        int sent = unityMessages().size();
        KeyboardController.hideKeyboard(null);
        assertEquals(sent + 1, unityMessages().size());
        assertEquals("false|0.0|0.0|0.0|true", lastKeyboardState());
    }

    @Test
    public void backPressAndTryHideActOnlyWithAnEditBox() {
        // The edit box is not yet in the top view group, so neither hide below finds an edit box
        // and neither sends anything.
        KeyboardController.showKeyboard(edit);
        int sent = unityMessages().size();
        KeyboardController.tryHideKeyboard();
        KeyboardController.hideKeyboardByBackPressed();
        assertEquals(sent, unityMessages().size());

        activity.getTopViewGroup().addView(edit);
        KeyboardController.showKeyboard(edit);
        KeyboardController.tryHideKeyboard();
        assertFalse(edit.isFocused());
        assertFalse(softInputVisible());
        // tryHideKeyboard hides like hideKeyboard, with force true.
        assertEquals("false|0.0|0.0|0.0|true", lastKeyboardState());

        KeyboardController.showKeyboard(edit);
        KeyboardController.hideKeyboardByBackPressed();
        assertFalse(KeyboardController.isKeyboardOpened());
        // A back press reports force as false.
        assertEquals("false|0.0|0.0|0.0|false", lastKeyboardState());
    }
}
