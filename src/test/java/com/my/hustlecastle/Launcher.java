package com.my.hustlecastle;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: the README's start command. Robolectric, as Android, launches AndroidCoreActivity on a
 * device with Play services, and with the player -Dplayer=id:name signed in if given, then closes
 * it and prints what Unity received.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        String player = System.getProperty("player");
        if (player != null) {
            PlayGames.devicePlayer = new Player(player.split(":")[0], player.split(":")[1]);
        }

        ActivityController<AndroidCoreActivity> controller = Robolectric.buildActivity(AndroidCoreActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity receives: " + item.msg);
        }
    }
}
