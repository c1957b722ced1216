// Stand-in for Play Games sign-in, not rebuilt: there is no SDK to set up.
package com.google.android.gms.games;

import android.content.Context;

public class PlayGamesSdk {
    public static void initialize(Context context) {
    }
}
