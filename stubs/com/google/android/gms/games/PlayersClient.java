// Stand-in for Play Games sign-in, not rebuilt: the current player is the one signed in on the
// device (PlayGames.devicePlayer); without one the task fails.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        Player player = PlayGames.devicePlayer;
        return player != null ? Tasks.forResult(player) : Tasks.forException(new IllegalStateException("No player is signed in"));
    }
}
