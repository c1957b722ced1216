// Stand-in for Play Games sign-in, not rebuilt: a player is authenticated when one is signed in on
// the device (PlayGames.devicePlayer); a sign-in without one ends unauthenticated, as if cancelled.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {
    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(PlayGames.devicePlayer != null));
    }

    public Task<AuthenticationResult> signIn() {
        return isAuthenticated();
    }
}
