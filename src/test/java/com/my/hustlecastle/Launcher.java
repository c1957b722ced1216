package com.my.hustlecastle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Not a test: the README's start command. Robolectric, as Android, launches AndroidCoreActivity on a
 * device with Play services, and with the player -Dplayer=id:name signed in if given, then closes
 * it and prints what Unity received.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        GmsAuthorizationTest.installPlayServices();
        String player = System.getProperty("player");
        if (player != null) {
            String[] idAndName = player.split(":");
            PlayGames.devicePlayer = new Player(idAndName[0], idAndName[1]);
        }

        ActivityController<AndroidCoreActivity> controller = Robolectric.buildActivity(AndroidCoreActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        for (String message : KeyboardControllerTest.unityMessages()) {
            System.out.println("Unity receives: " + message);
        }
    }
}
