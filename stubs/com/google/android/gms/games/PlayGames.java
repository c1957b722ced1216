// Stand-in for Play Games sign-in, not rebuilt. Its clients answer from devicePlayer, the player
// account signed in on the device (null when there is none), which the host sets.
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames {
    public static Player devicePlayer;

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }
}
