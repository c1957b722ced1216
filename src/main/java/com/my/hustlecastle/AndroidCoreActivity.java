package com.my.hustlecastle;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

/**
 * The app's start. The Unity player view is both the content view and the top view group that the
 * keyboard listener watches and that Unity adds its native edit boxes to.
 */
public class AndroidCoreActivity extends Activity {
    public static AndroidCoreActivity instance;

    private ViewGroup topViewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        topViewGroup = new UnityPlayer(this);
        setContentView(topViewGroup);

        KeyboardController.initialize(topViewGroup);
        GmsAuthorization.instance.onCreate();
    }

    @Override
    protected void onDestroy() {
        KeyboardController.destroy();
        super.onDestroy();
    }

    public ViewGroup getTopViewGroup() {
        return topViewGroup;
    }
}
