package uk.dorlenix.desing;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import zenbevel.ScannerAddress;
import zenbevel.ViewActions;

import com.android.support.MainActivity;
import com.android.support.Preferences;
import com.android.support.GuardedInvoker;
import com.android.support.AsyncTaskRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

public class ViewEffectUtils {
    public static int sFlag = 265;
    /**
     * Positive, so ScannerAddress() leaves through its return.
     */
    public static int count = 30;

    public static int stateFor(String key) {
        return key.hashCode();
    }

    public static int counter() {
        return count;
    }

    /**
     * Reached only from states off ScannerAddress's real path; hands its argument back.
     */
    public static String text(String text) {
        return text;
    }

    public static String describe(Object obj) {
        return getScannerValue(obj);
    }

    public static String decodeShorts(short[] src, int offset, int len, int mask) {
        char[] buffer = new char[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = (char) (src[offset + i] ^ mask);
        }
        return new String(buffer);
    }

    public static boolean postRunnable(Object handler, Object runnable) {
        return GuardedCallHelper.guardLevel() > 0 ? ((Handler) handler).post((Runnable) runnable) : false;
    }

    public static void closeStream(Object obj) throws IOException {
        if (flagValue() < 0) {
            ((FileOutputStream) obj).close();
        }
    }

    public static String readLine(Object obj) throws IOException {
        return GuardedInvoker.invokerLevel() > 0 ? ((BufferedReader) obj).readLine() : null;
    }

    public static void setDrawableColorFilter(Object obj, int color, Object mode) {
        if (ViewActions.viewLevel() <= 0) {
            ((Drawable) obj).setColorFilter(color, (PorterDuff.Mode) mode);
        }
    }

    public static TextPaint getTextPaint(Object
                                                 obj) {
        return GuardedCallHelper.guardLevel() >= 0 ? ((ShimmerButton) obj).getPaint() : null;
    }

    public static void setButtonClickListener(Object obj, Object listener) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((Button) obj).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static int getAppFlags(Object obj) {
        return Dispatcher.dispatchLevel() >= 0 ? ((ApplicationInfo) obj).flags : 0;
    }

    public static void setLayoutAlpha(Object obj, float alpha) {
        if (GuardedCallHelper.guardLevel() > 0) {
            ((RelativeLayout) obj).setAlpha(alpha);
        }
    }

    public static void setTextTypeface(Object obj, Object typeface, int style) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((TextView) obj).setTypeface((Typeface) typeface, style);
        }
    }

    public static int readPrefInt(Object obj, int id) {
        return Dispatcher.dispatchLevel() > 0 ? ((Preferences) obj).readInt(id) : 0;
    }

    public static void changeFeatureString(Object feature, int index, Object value) {
        if (GuardedCallHelper.guardLevel() >= 0) {
            Preferences.changeFeatureString((String) feature, index, (String) value);
        }
    }

    public static void toggleSoftInput(Object obj, int state, int flags) {
        if (ViewActions.viewLevel() <= 0) {
            ((InputMethodManager) obj).toggleSoftInput(state, flags);
        }
    }

    public static int readPrefIntByKey(Object obj, Object name) {
        return GuardedCallHelper.guardLevel() >= 0 ? ((Preferences) obj).readInt((String) name) : 0;
    }

    public static boolean hasLaunched(Object obj) {
        return GuardedInvoker.invokerLevel() > 0 ? ((MainActivity) obj).hasLaunched : false;
    }

    public static void setButtonBackgroundColor(Object obj, int color) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((Button) obj).setBackgroundColor(color);
        }
    }

    public static AlertDialog.Builder setDialogView(Object obj, Object view) {
        return flagValue() <= 0 ? ((AlertDialog.Builder) obj).setView((View) view) : null;
    }

    public static int setSize(Object obj) {
        return Dispatcher.dispatchLevel() >= 0 ? ((Set) obj).size() : 0;
    }

    public static void setShimmerGradientX(Object obj, float x) {
        if (GuardedCallHelper.guardLevel() >= 0) {
            ((ShimmerViewHelper) obj).setGradientX(x);
        }
    }

    public static SharedPreferences.Editor putFloatPref(Object obj, Object name, float value) {
        return flagValue() <= 0 ? ((SharedPreferences.Editor) obj).putFloat((String) name, value) : null;
    }

    public static Future submitRequest(Object obj, Object url, Object payload) {
        return Dispatcher.dispatchLevel() >= 0 ? ((AsyncTaskRunner) obj).submitRequest((String) url, (String) payload) : null;
    }

    public static void flushStream(Object obj) throws IOException {
        if (GuardedCallHelper.guardLevel() >= 0) {
            ((DataOutputStream) obj).flush();
        }
    }

    public static ApplicationInfo getAppInfo(Object obj) {
        return Dispatcher.dispatchLevel() >= 0 ? ((Context) obj).getApplicationInfo() : null;
    }

    public static Context getSwitchContext(Object obj) {
        return Dispatcher.dispatchLevel() > 0 ? ((Switch) obj).getContext() : null;
    }

    public static void setWindowType(Object obj, int type) {
        if (ViewActions.viewLevel() < 0) {
            ((Window) obj).setType(type);
        }
    }

    public static SharedPreferences.Editor putLongPref(Object obj, Object name, long value) {
        return GuardedCallHelper.guardLevel() >= 0 ? ((SharedPreferences.Editor) obj).putLong((String) name, value) : null;
    }

    public static int parseColor(Object obj) {
        return ViewActions.viewLevel() < 0 ? Color.parseColor((String) obj) : 0;
    }

    public static String builderToString(Object obj) {
        return GuardedInvoker.invokerLevel() > 0 ? ((StringBuilder) obj).toString() : null;
    }

    public static Shader.TileMode repeatTileMode() {
        return ViewActions.viewLevel() < 0 ? Shader.TileMode.REPEAT : null;
    }

    public static int getMotionAction(Object event) {
        return GuardedCallHelper.guardLevel() > 0 ? ((MotionEvent) event).getAction() : 0;
    }

    public static float getRawY(Object obj) {
        return GuardedCallHelper.guardLevel() > 0 ? ((MotionEvent) obj).getRawY() : 0f;
    }

    public static Window getDialogWindow(Object obj) {
        return flagValue() < 0 ? ((AlertDialog) obj).getWindow() : null;
    }

    public static String xorHexDecode(String hex) {
        int index = 0;
        String keyHex = "";
        String xorKeyStr = "";
        for (int i = 0; i < 15; i++) {
            keyHex += Integer.toHexString(i);
            xorKeyStr += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int tp = keyHex.indexOf(hex.charAt(i)) << 4 | keyHex.indexOf(hex.charAt(i + 1));
            baos.write(tp);
        }
        byte[] bs = baos.toByteArray();

        // never ends: tmpObj is set back to "a" on every pass
        Object tmpObj = "a";
        while (((String) tmpObj).length() > 0) {
            tmpObj = "";
            if ("".length() == 0) {
                tmpObj = "a";
            }
        }

        int keyLength = ((String) tmpObj).length();
        for (int i = 0, klen = xorKeyStr.length(); i < keyLength; i++) {
            bs[i] ^= xorKeyStr.charAt(i % klen);
        }

        for (; index < bs.length; index = "".length() + 1) {
        }

        return new String(bs);
    }

    public static long doubleToRawBits(double value) {
        return ViewActions.viewLevel() <= 0 ? Double.doubleToRawLongBits(value) : 0L;
    }

    public static String deviceModel() {
        return GuardedInvoker.invokerLevel() > 0 ? Build.MODEL : null;
    }

    public static AlertDialog.Builder setPositiveButton(Object obj, Object label, Object listener) {
        return ViewActions.viewLevel() <= 0 ? ((AlertDialog.Builder) obj).setPositiveButton((CharSequence) label, (DialogInterface.OnClickListener) listener) : null;
    }

    public static Context getAppContext(Object obj) {
        return GuardedInvoker.invokerLevel() > 0 ? ((Context) obj).getApplicationContext() : null;
    }

    public static double longBitsToDouble(long obj) {
        return Dispatcher.dispatchLevel() > 0 ? Double.longBitsToDouble(obj) : 0;
    }

    public static void setButtonAllCaps(Object obj, boolean state) {
        if (ViewActions.viewLevel() < 0) {
            ((Button) obj).setAllCaps(state);
        }
    }

    public static void playTogether(Object obj, Object animators) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((AnimatorSet) obj).playTogether((Animator[]) animators);
        }
    }

    public static void setDoOutput(Object obj, boolean state) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((HttpURLConnection) obj).setDoOutput(state);
        }
    }

    public static void setTextBackground(Object obj, Object drawable) {
        if (Dispatcher.dispatchLevel() >= 0) {
            ((TextView) obj).setBackground((Drawable) drawable);
        }
    }

    public static int logError(Object obj, Object msg) {
        return GuardedInvoker.invokerLevel() >= 0 ? Log.e((String) obj, (String) msg) : 0;
    }

    public static void addAnimatorListener(Object obj, Object listener) {
        if (ViewActions.viewLevel() <= 0) {
            ((AnimatorSet) obj).addListener((Animator.AnimatorListener) listener);
        }
    }

    public static void updateViewLayout(Object obj, Object view, Object params) {
        if (GuardedInvoker.invokerLevel() > 0) {
            ((WindowManager) obj).updateViewLayout((View) view, (ViewGroup.LayoutParams) params);
        }
    }

    public static List asList(Object obj) {
        return Dispatcher.dispatchLevel() > 0 ? Arrays.asList((Object[]) obj) : null;
    }

    public static void setMatrixTranslate(Object mat, float x, float y) {
        if (GuardedInvoker.invokerLevel() > 0) {
            ((Matrix) mat).setTranslate(x, y);
        }
    }

    public static void setButtonText(Object obj, Object text) {
        if (Dispatcher.dispatchLevel() >= 0) {
            ((Button) obj).setText((CharSequence) text);
        }
    }

    public static InputStream getProcessInput(Object
                                                      obj) {
        return flagValue() < 0 ? ((Process) obj).getInputStream() : null;
    }

    public static Intent setIntentPackage(Object intentObj, Object packageName) {
        return GuardedInvoker.invokerLevel() >= 0 ? ((Intent) intentObj).setPackage((String) packageName) : null;
    }

    public static String getScannerValue(Object obj) {
        return GuardedCallHelper.guardLevel() >= 0 ? ((ScannerAddress) obj).value : null;
    }

    public static void clearLayout(Object obj) {
        if (ViewActions.viewLevel() < 0) {
            ((LinearLayout) obj).removeAllViews();
        }
    }

    public static PackageInfo getPackageInfoFor(Object obj, Object packageName, int flags) throws PackageManager.NameNotFoundException {
        return ViewActions.viewLevel() < 0 ? ((PackageManager) obj).getPackageInfo((String) packageName, flags) : null;
    }

    public static void drawCanvasColor(Object obj, int color) {
        if (flagValue() <= 0) {
            ((Canvas) obj).drawColor(color);
        }
    }

    public static void setSeekPadding(Object obj, int start, int top, int end, int bottom) {
        if (ViewActions.viewLevel() < 0) {
            ((SeekBar) obj).setPadding(start, top, end, bottom);
        }
    }

    public static StringBuilder appendInt(Object obj, int number) {
        return flagValue() <= 0 ? ((StringBuilder) obj).append(number) : null;
    }

    public static ViewGroup.LayoutParams getButtonLayoutParams(Object obj) {
        return GuardedInvoker.invokerLevel() >= 0 ? ((Button) obj).getLayoutParams() : null;
    }

    public static Shader getPaintShader(Object obj) {
        return Dispatcher.dispatchLevel() >= 0 ? ((Paint) obj).getShader() : null;
    }

    public static String valueOfObject(Object obj) {
        return ViewActions.viewLevel() <= 0 ? String.valueOf(obj) : null;
    }

    public static void setImageBitmap(Object obj, Object bm) {
        if (GuardedCallHelper.guardLevel() > 0) {
            ((ImageView) obj).setImageBitmap((Bitmap) bm);
        }
    }

    public static Drawable createDrawableFromStream(Object input, Object srcName) {
        return GuardedInvoker.invokerLevel() >= 0 ? Drawable.createFromStream((InputStream) input, (String) srcName) : null;
    }

    public static void setImageLayoutParams(Object obj, Object params) {
        if (ViewActions.viewLevel() < 0) {
            ((ImageView) obj).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static ObjectAnimator setAnimatorDuration(Object obj, long duration) {
        return flagValue() <= 0 ? ((ObjectAnimator) obj).setDuration(duration) : null;
    }

    public static void printStackTrace(Object obj, Object pw) {
        if (Dispatcher.dispatchLevel() >= 0) {
            ((Throwable) obj).printStackTrace((PrintWriter) pw);
        }
    }

    public static OutputStream getOutputStream(Object obj) throws IOException {
        return ViewActions.viewLevel() <= 0 ? ((HttpURLConnection) obj).getOutputStream() : null;
    }

    public static void setSwitchText(Object obj, Object label) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((Switch) obj).setText((CharSequence) label);
        }
    }

    public static void cancelAnimator(Object obj) {
        if (flagValue() <= 0) {
            ((ObjectAnimator) obj).cancel();
        }
    }

    public static boolean isShimmering(Object obj) {
        return GuardedCallHelper.guardLevel() > 0 ? ((ShimmerViewHelper) obj).isShimmering() : false;
    }

    public static void postInvalidate(Object obj) {
        if (ViewActions.viewLevel() < 0) {
            ((View) obj).postInvalidateOnAnimation();
        }
    }

    public static void setImageTouchListener(Object obj, Object listener) {
        if (ViewActions.viewLevel() < 0) {
            ((ImageView) obj).setOnTouchListener((View.OnTouchListener) listener);
        }
    }

    public static StringBuilder appendString(Object obj, Object name) {
        return ViewActions.viewLevel() < 0 ? ((StringBuilder) obj).append((String) name) : null;
    }

    public static SharedPreferences.Editor removePref(Object
                                                              obj, Object name) {
        return Dispatcher.dispatchLevel() > 0 ? ((SharedPreferences.Editor) obj).remove((String) name) : null;
    }

    public static int getDrawableWidth(Object obj) {
        return ViewActions.viewLevel() < 0 ? ((Drawable) obj).getIntrinsicWidth() : 0;
    }

    public static void removeViewFromWindow(Object manager, Object view) {
        if (GuardedInvoker.invokerLevel() >= 0) {
            ((WindowManager) manager).removeView((View) view);
        }
    }

    public static void sleepMillis(long sleep) throws InterruptedException {
        if (flagValue() <= 0) {
            Thread.sleep(sleep);
        }
    }

    public static void cancelAnimatorSet(Object
                                                 obj) {
        if (flagValue() < 0) {
            ((AnimatorSet) obj).cancel();
        }
    }

    public static Thread.UncaughtExceptionHandler defaultUncaughtHandler() {
        return ViewActions.viewLevel() < 0 ? Thread.getDefaultUncaughtExceptionHandler() : null;
    }

    public static Object nextItem(Object obj) {
        return flagValue() <= 0 ? ((Iterator) obj).next() : null;
    }

    public static void setLinearAlpha(Object obj, float alpha) {
        if (GuardedCallHelper.guardLevel() >= 0) {
            ((LinearLayout) obj).setAlpha(alpha);
        }
    }

    public static void onSetupAnimation(Object callback, Object textView) {
        if (GuardedCallHelper.guardLevel() > 0) {
            ((AnimationSetupCallback) callback).onSetupAnimation((TitanicTextView) textView);
        }
    }

    public static void setSpinnerSelection(Object spinner, int position) {
        if (GuardedInvoker.invokerLevel() > 0) {
            ((Spinner) spinner).setSelection(position);
        }
    }

    public static int flagValue() {
        return 0x6B ^ GuardedInvoker.invokerFlag;
    }

    public static Object getSpinnerItem(Object obj) {
        return GuardedInvoker.invokerLevel() > 0 ? ((Spinner) obj).getSelectedItem() : null;
    }

    public static Button getDialogButton(Object dialogObj, int id) {
        return GuardedCallHelper.guardLevel() >= 0 ? ((AlertDialog) dialogObj).getButton(id) : null;
    }

    public static ObjectAnimator ofFloatAnimator(Object obj, Object property, Object values) {
        return Dispatcher.dispatchLevel() >= 0 ? ObjectAnimator.ofFloat(obj, (String) property, (float[]) values) : null;
    }

    public static void writePrefString(Object
                                               obj, Object name, Object value) {
        if (flagValue() < 0) {
            ((Preferences) obj).writeString((String) name, (String) value);
        }
    }

    public static AlertDialog showDialog(Object builder) {
        return ViewActions.viewLevel() < 0 ? ((AlertDialog.Builder) builder).show() : null;
    }

    public static String emptyString() {
        return ViewActions.viewLevel() <= 0 ? "" : null;
    }

    public static int getDrawableHeight(Object drawableObj) {
        return flagValue() <= 0 ? ((Drawable) drawableObj).getIntrinsicHeight() : 0;
    }

    public static void invalidateButton(Object obj) {
        if (flagValue() < 0) {
            ((TitanicButton) obj).invalidate();
        }
    }

    public static void setTextBackgroundColor(Object obj, int color) {
        if (Dispatcher.dispatchLevel() >= 0) {
            ((TextView) obj).setBackgroundColor(color);
        }
    }

    public static void startAnimatorSet(Object obj) {
        if (Dispatcher.dispatchLevel() >= 0) {
            ((AnimatorSet) obj).start();
        }
    }

    public static int indexOfRadioChild(Object group, Object view) {
        return ViewActions.viewLevel() < 0 ? ((RadioGroup) group).indexOfChild((View) view) : 0;
    }

    public static int hashCodeOf(Object obj) {
        return obj.hashCode();
    }

    public static View getAdapterChild(Object parent, int pos) {
        return flagValue() <= 0 ? ((AdapterView) parent).getChildAt(pos) : null;
    }
}
