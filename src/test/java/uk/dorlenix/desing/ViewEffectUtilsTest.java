/*
 * Robolectric tests that call each ViewEffectUtils wrapper and check that it reaches the call
 * underneath: handler posting, context and view lookups, preference reads and writes, the HTTP
 * POST through AsyncTaskRunner, the MainActivity launch flag, and the shimmer and Titanic helpers.
 * The guard classes' fixed values send each wrapper down its performing path, so the tests check
 * effects on real objects.
 */
package uk.dorlenix.desing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.android.support.AsyncTaskRunner;
import com.android.support.MainActivity;
import com.android.support.Preferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ViewEffectUtilsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void decodeShortsMasksTheSlice() {
        // Each char is XORed with the key 7, so decoding 2 entries from offset 1 with key 7 gives
        // "ok" and leaves both outer 'x' entries out.
        short[] table = {'x' ^ 7, 'o' ^ 7, 'k' ^ 7, 'x' ^ 7};
        assertEquals("ok", ViewEffectUtils.decodeShorts(table, 1, 2, 7));
    }

    @Test
    public void everyGuardKindPerformsItsCall() {
        AtomicBoolean ran = new AtomicBoolean();
        // The wrapper returns Handler.post's result, and the runnable runs only once the main
        // looper is idled.
        assertTrue(ViewEffectUtils.postRunnable(new Handler(Looper.getMainLooper()), (Runnable) () -> ran.set(true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());

        assertSame(context, ViewEffectUtils.getAppContext(context));

        Switch toggle = new Switch(context);
        assertSame(context, ViewEffectUtils.getSwitchContext(toggle));

        RadioGroup group = new RadioGroup(context);
        View second = new View(context);
        group.addView(new View(context));
        group.addView(second);
        // The second of the two children sits at index 1.
        assertEquals(1, ViewEffectUtils.indexOfRadioChild(group, second));

        TitanicButton button = new TitanicButton(context);
        // Clearing first means any invalidation seen afterwards came from the wrapper.
        shadowOf(button).clearWasInvalidated();
        ViewEffectUtils.invalidateButton(button);
        assertTrue(shadowOf(button).wasInvalidated());
    }

    @Test
    public void preferenceWrappersReadAndWriteThePreferences() {
        Preferences preferences = new Preferences(context);
        // This is the same file that Preferences opens, named after the package, so values written
        // here are the ones the wrappers read.
        SharedPreferences stored = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // commit, not apply, so the values are in place before the reads.
        stored.edit().putInt("7", 42).putInt("level", 9).commit();

        // Feature values are keyed by their index as a string, so id 7 reads the key "7".
        assertEquals(42, ViewEffectUtils.readPrefInt(preferences, 7));
        assertEquals(9, ViewEffectUtils.readPrefIntByKey(preferences, "level"));
        ViewEffectUtils.writePrefString(preferences, "name", "value");
        assertEquals("value", stored.getString("name", null));
        // The static writer uses the preferences of the last Preferences instance, the one made
        // above, and the feature name is not part of the key.
        ViewEffectUtils.changeFeatureString("Speed", 3, "fast");
        assertEquals("fast", stored.getString("3", null));
    }

    @Test
    public void submitRequestPostsAndFutureGivesTheAnswer() throws Exception {
        // Port 0 lets the system pick a free port, and the handler echoes the body and the method,
        // so its answer shows a POST carrying the payload.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = ("got " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + " by " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AsyncTaskRunner runner = new AsyncTaskRunner();
        try {
            assertEquals("got hello by POST", ViewEffectUtils.submitRequest(runner, url, "hello").get(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }

        // The server is stopped, so the same URL refuses the connection and the Future fails with
        // a ConnectException as its cause.
        Future refused = ViewEffectUtils.submitRequest(runner, url, "hello");
        try {
            refused.get(10, TimeUnit.SECONDS);
            fail("a closed port answered");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ConnectException);
        }
    }

    @Test
    public void hasLaunchedAfterMainActivityLaunched() {
        // setup() runs onCreate, which sets hasLaunched.
        assertTrue(ViewEffectUtils.hasLaunched(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void shimmerAndTitanicWrappersReachTheirViews() {
        ShimmerButton button = new ShimmerButton(context);
        assertSame(button.getPaint(), ViewEffectUtils.getTextPaint(button));

        // The paint needs a shader for isShimmering to be true and for setGradientX to move
        // anything.
        Shader gradient = new LinearGradient(0, 0, 100, 0, 0xffffffff, 0xff000000, Shader.TileMode.REPEAT);
        button.getPaint().setShader(gradient);
        ShimmerViewHelper helper = new ShimmerViewHelper(button);
        assertTrue(ViewEffectUtils.isShimmering(helper));
        ViewEffectUtils.setShimmerGradientX(helper, 30f);
        Matrix matrix = new Matrix();
        gradient.getLocalMatrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        // The gradient's local matrix now translates x by 30.
        assertEquals(30f, values[Matrix.MTRANS_X], 0);

        TitanicTextView textView = new TitanicTextView(context);
        TitanicTextView[] received = new TitanicTextView[1];
        // The wrapper passes the view straight to the callback.
        ViewEffectUtils.onSetupAnimation((AnimationSetupCallback) view -> received[0] = view, textView);
        assertSame(textView, received[0]);
    }
}
