// Stand-in for the Unity engine's player, which is not rebuilt: a plain view for the activity's
// content, and a UnitySendMessage that logs each message under the tag "Unity" so that a run can
// read what Unity would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + " " + method + " " + message);
    }
}
