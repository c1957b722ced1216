/*
 * Robolectric tests of the Play Games sign-in flow as Unity sees it. Each test launches
 * AndroidCoreActivity and drains the main looper so queued sign-in callbacks run. It then compares
 * the messages logged under the "Unity" tag, read through KeyboardControllerTest.unityMessages().
 * The Play services classes answer from PlayGames.devicePlayer and from whether
 * com.google.android.gms is installed, so each test sets those two inputs before it launches.
 */
package com.my.hustlecastle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GmsAuthorizationTest {

    @Before
    public void freshDevice() throws Exception {
        // The singleton outlives an activity; start it as a new process would.
        Field isConnected = GmsAuthorization.class.getDeclaredField("isConnected");
        // The fields are private, so reflection has to open them before they can be set.
        isConnected.setAccessible(true);
        isConnected.set(GmsAuthorization.instance, false);
        Field playServicesAvailable = GmsAuthorization.class.getDeclaredField("playServicesAvailable");
        playServicesAvailable.setAccessible(true);
        playServicesAvailable.set(GmsAuthorization.instance, null);
        // devicePlayer is static, so without this one test's player would carry into the next.
        PlayGames.devicePlayer = null;
    }

    /**
     * Shared with Launcher; registers the package that GoogleApiAvailability looks up, so its
     * check answers SUCCESS.
     */
    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Returns every Unity message logged so far, not only those from this launch.
     */
    private static List<String> launchAndSettle() {
        Robolectric.buildActivity(AndroidCoreActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return KeyboardControllerTest.unityMessages();
    }

    /**
     * Slices off the messages counted before the call, so with 1 earlier message and 2 afterwards
     * it returns the 1 new one.
     */
    private static List<String> authenticate(boolean fromUserInput) {
        int before = KeyboardControllerTest.unityMessages().size();
        GmsAuthorization.authenticate(fromUserInput, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = KeyboardControllerTest.unityMessages();
        return messages.subList(before, messages.size());
    }

    @Test
    public void startReportsThePlayerOnTheDevice() {
        PlayGames.devicePlayer = new Player("p1", "Knight");
        // The START message carries the cause, the player id and the display name twice, separated
        // by "|".
        assertEquals(Collections.singletonList("MainObject ContinueAccountsProcessGoogle START|p1|Knight|Knight"), launchAndSettle());
        assertTrue(GmsAuthorization.isAuthorized());
    }

    @Test
    public void startWithoutPlayerSendsEmptyFields() {
        // Without a player all three fields are empty, leaving only the separators.
        assertEquals(Collections.singletonList("MainObject ContinueAccountsProcessGoogle START|||"), launchAndSettle());
        assertFalse(GmsAuthorization.isAuthorized());
    }

    @Test
    public void authenticateSignsInThenReportsTheCause() {
        installPlayServices();
        launchAndSettle();
        PlayGames.devicePlayer = new Player("p1", "Knight");

        // The cause is UA when the call came from user input and NUA otherwise.
        assertEquals(Collections.singletonList("MainObject ContinueAccountsProcessGoogle UA|p1|Knight|Knight"), authenticate(true));
        assertTrue(GmsAuthorization.isAuthorized());
        assertEquals(Collections.singletonList("MainObject ContinueAccountsProcessGoogle NUA|p1|Knight|Knight"), authenticate(false));
    }

    @Test
    public void authenticateWithoutPlayerIsCancelled() {
        installPlayServices();
        launchAndSettle();

        assertEquals(Collections.singletonList("MainObject AuthenticationCancelled "), authenticate(true));
        assertFalse(GmsAuthorization.isAuthorized());
    }

    @Test
    public void authenticateWithoutPlayServicesSendsNothing() {
        PlayGames.devicePlayer = new Player("p1", "Knight");
        launchAndSettle();

        // Play services are not installed, so authenticate sends nothing, while the player found
        // at launch keeps the state authorized.
        assertEquals(Collections.emptyList(), authenticate(true));
        assertTrue(GmsAuthorization.isAuthorized());
    }
}
