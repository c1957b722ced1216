/*
 * Measures the on-screen keyboard and reports its bounds to KeyboardController. On Android 11 (API
 * 30) and above it reads the IME insets applied to the top view. Below that, it shows two
 * invisible popups that the system resizes around the keyboard, one zero-width and full-height and
 * one full-width and zero-height, and reads their visible display frames on every global layout.
 * Both paths feed handleKeyboard, which drops unchanged readings and scales the rest by the root
 * view size before calling KeyboardController.onKeyboardSizeChanged.
 */
package com.my.hustlecastle;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class KeyboardSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String LOG_TAG = "NativeEditBox";

    /**
     * Only set on the popup path, where handleKeyboard resizes the vertical popup's content
     * through it.
     */
    private WindowManager.LayoutParams verticalLayoutParams;
    private PopupWindow verticalPopup;
    private ViewGroup verticalPopupView;

    private PopupWindow horizontalPopup;
    private ViewGroup horizontalPopupView;

    /**
     * Kept so destroy can detach the insets listener from the same view.
     */
    private View topViewInsets;

    /**
     * Last reported height, left and width in pixels, compared by handleKeyboard; they start at
     * zero, so a first reading of all zeros sends nothing.
     */
    private int usableHeightPrevious;
    private int keyboardLeftPrevious;
    private int keyboardWidthPrevious;

    public KeyboardSizeListener(final View topView) {
        topViewInsets = topView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(topView, (v, insets) -> {
                Log.d(LOG_TAG, "onApplyWindowInsets");

                // With the keyboard hidden the IME insets are zero, which handleKeyboard treats as
                // closed.
                Insets i = insets.getInsets(WindowInsetsCompat.Type.ime());
                int height = i.bottom;
                int left = i.left;
                // Insets are margins from the edges, so the right edge is the root width less the right inset.
                int right = v.getRootView().getWidth() - i.right;

                handleKeyboard(left, right - left, height);

                // Returning the insets unchanged lets the top view and its children still receive
                // them.
                return insets;
            });

            // The popup setup below is skipped, so the popup fields stay null on this path.
            return;
        }

        verticalPopupView = new LinearLayout(AndroidCoreActivity.instance);

        verticalLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        verticalPopupView.setLayoutParams(verticalLayoutParams);
        verticalPopupView.setBackgroundColor(Color.TRANSPARENT);

        verticalPopup = new PopupWindow();
        verticalPopup.setContentView(verticalPopupView);

        // Adjust-resize shrinks the popup's window above the keyboard, so its visible display
        // frame shows where the keyboard begins.
        verticalPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        verticalPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        verticalPopup.setWidth(0);
        verticalPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Each layout of this popup, including a resize caused by the keyboard, calls
        // onGlobalLayout.
        verticalPopupView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        horizontalPopupView = new LinearLayout(AndroidCoreActivity.instance);

        WindowManager.LayoutParams horizontalLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        horizontalPopupView.setLayoutParams(horizontalLayoutParams);
        horizontalPopupView.setBackgroundColor(Color.TRANSPARENT);

        horizontalPopup = new PopupWindow();
        horizontalPopup.setContentView(horizontalPopupView);

        horizontalPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        horizontalPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        horizontalPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        horizontalPopup.setHeight(0);

        // Showing is posted to the top view's thread, so it runs after the constructor returns
        // rather than during it.
        topView.post(new Runnable() {
            @Override
            public void run() {
                verticalPopup.setBackgroundDrawable(new ColorDrawable());
                verticalPopup.showAtLocation(topView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

                horizontalPopup.setBackgroundDrawable(new ColorDrawable());
                horizontalPopup.showAtLocation(topView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

                verticalPopupView.requestLayout();
            }
        });
    }

    /**
     * Undoes whichever path the constructor took: detaches the insets listener, or removes the
     * layout listener and dismisses both popups.
     */
    public void destroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (topViewInsets != null) {
                ViewCompat.setOnApplyWindowInsetsListener(topViewInsets, null);
            }

            return;
        }

        if (verticalPopupView != null) {
            verticalPopupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        if (verticalPopup != null) {
            verticalPopup.dismiss();
        }

        if (horizontalPopup != null) {
            horizontalPopup.dismiss();
        }

        verticalPopup = null;
        verticalPopupView = null;

        horizontalPopup = null;
    }

    /**
     * Only the popup path needs a nudge; on the insets path new insets arrive on their own.
     */
    public void requestLayout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (verticalPopupView != null) {
                verticalPopupView.requestLayout();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Ignores a layout callback that arrives after destroy has cleared the popup.
        if (verticalPopupView == null) {
            return;
        }

        Log.d(LOG_TAG, "onGlobalLayout");

        Rect verticalRect = new Rect();
        verticalPopupView.getWindowVisibleDisplayFrame(verticalRect);

        // The frame's bottom is where the keyboard begins, so root height minus it gives the
        // keyboard height, e.g. 2000 - 1200 = 800 px.
        int height = verticalRect.bottom;
        int left = verticalRect.left;

        Rect horizontalRect = new Rect();
        horizontalPopupView.getWindowVisibleDisplayFrame(horizontalRect);

        // The horizontal popup's frame gives the right edge, so width is right minus left, e.g.
        // 1080 - 0 = 1080 px.
        int right = horizontalRect.right;
        handleKeyboard(left, right - left, AndroidCoreActivity.instance.getTopViewGroup().getRootView().getHeight() - height);
    }

    private void handleKeyboard(int keyboardLeft, int keyboardWidth, int heightDiff) {
        Log.d(LOG_TAG, "handleKeyboard left: " + keyboardLeft + " width: " + keyboardWidth + " height: " + heightDiff);

        // Acts only when height, left or width differs from the last report, so repeated layouts
        // with the same keyboard send nothing.
        if (heightDiff != usableHeightPrevious || keyboardLeft != keyboardLeftPrevious || keyboardWidth != keyboardWidthPrevious) {
            // A height of 100 px or less counts as closed; e.g. 800 reports a shown keyboard, 48 a
            // closed one.
            if (heightDiff > 100) {
                if (verticalLayoutParams != null) {
                    // verticalLayoutParams is null on API 30 and above, so only the popup path
                    // resizes the view.
                    verticalLayoutParams.height = heightDiff;
                }

                onKeyboardShown(keyboardLeft, keyboardWidth, heightDiff);
            } else {
                if (verticalLayoutParams != null) {
                    // When closed, the vertical content is reset to the full root height.
                    verticalLayoutParams.height = AndroidCoreActivity.instance.getTopViewGroup().getRootView().getHeight();
                }

                onKeyboardClosed(keyboardLeft, keyboardWidth);
            }

            if (verticalLayoutParams != null) {
                verticalPopupView.requestLayout();
            }

            usableHeightPrevious = heightDiff;
            keyboardLeftPrevious = keyboardLeft;
            keyboardWidthPrevious = keyboardWidth;
        }
    }

    private void onKeyboardShown(int keyboardLeft, int keyboardWidth, int keyboardHeight) {
        Log.d(LOG_TAG, "onKeyboardShown left: " + keyboardLeft + " width: " + keyboardWidth + " height: " + keyboardHeight);

        View topView = AndroidCoreActivity.instance.getTopViewGroup().getRootView();
        // Pixels become fractions of the root view, e.g. left 0, width 1080 and height 800 on a
        // 1080x2000 root give 0.0, 1.0 and 0.4.
        KeyboardController.onKeyboardSizeChanged((float)keyboardLeft / topView.getWidth(), (float)(keyboardWidth) / topView.getWidth(), (float)(keyboardHeight) / topView.getHeight());
    }

    private void onKeyboardClosed(int keyboardLeft, int keyboardWidth) {
        Log.d(LOG_TAG, "onKeyboardClosed left: " + keyboardLeft + " width: " + keyboardWidth);

        View topView = AndroidCoreActivity.instance.getTopViewGroup().getRootView();
        // Height is sent as 0 so Unity sees the keyboard gone, while left and width still pass
        // through as fractions.
        KeyboardController.onKeyboardSizeChanged((float)keyboardLeft / topView.getWidth(), (float)(keyboardWidth) / topView.getWidth(), 0);
    }
}
