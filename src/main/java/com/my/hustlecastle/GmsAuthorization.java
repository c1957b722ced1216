/*
 * Bridges Google Play Games sign-in to the Unity side through one shared instance. onCreate
 * initializes the SDK and checks for an existing session, and authenticate later runs a sign-in on
 * the UI thread. Both paths keep the isConnected flag current. When signed in, they fetch the
 * current player and pass its id and name to the Unity object MainObject as a pipe-separated
 * string. Failed or cancelled sign-ins reach MainObject as AuthenticationCancelled, and a missing
 * session at startup arrives as START with empty fields.
 */
package com.my.hustlecastle;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.unity3d.player.UnityPlayer;

class GmsAuthorization {

    // Debugging
    private static final String TAG = GmsAuthorization.class.getName();

    // Singleton pattern
    final static GmsAuthorization instance = new GmsAuthorization();

    /**
     * Written from the Task completion listeners and read by isAuthorized; it stays false until
     * the startup check or a sign-in reports an authenticated session.
     */
    private boolean isConnected = false;
    /**
     * Null until the first availability check, then holds the cached result, so Play services are
     * queried at most once per process.
     */
    private Boolean playServicesAvailable;

    /**
     * Must run before authenticate so the SDK is initialized; the check finishes asynchronously,
     * so isConnected can still be false right after this returns.
     */
    void onCreate() {
        // Initialize the Play Games SDK.
        PlayGamesSdk.initialize(UnityPlayer.currentActivity);

        GamesSignInClient gamesSignInClient = PlayGames.getGamesSignInClient(UnityPlayer.currentActivity);
        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                Log.d(TAG, "GamesSignInClient.isAuthenticated true");
                isConnected = true;
                ContinueAccountsProcessGoogle("START");
            } else {
                isConnected = false;
                Log.d(TAG, "GamesSignInClient.isAuthenticated false");
                // Keeps the cause|id|name|name shape with empty fields, so Unity can parse a START
                // without a player the same way as one with a player.
                UnityPlayer.UnitySendMessage("MainObject", "ContinueAccountsProcessGoogle", "START|||");
            }

        });

    }

    public boolean isConnected() {
        return isConnected;
    }

    private boolean checkPlayServices(boolean fromUserInput) {
            if (null != playServicesAvailable) {
                return playServicesAvailable;
            }

            // Any result other than SUCCESS is cached as unavailable for the rest of the process.
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int resultCode = availability.isGooglePlayServicesAvailable(UnityPlayer.currentActivity.getApplicationContext());
            if (resultCode != ConnectionResult.SUCCESS) {
                playServicesAvailable = false;
                return false;
            }

            playServicesAvailable = true;
        return true;
    }

    /**
     * When already connected, the sign-in call is skipped and the player is fetched directly; the
     * cause UA or NUA tells Unity whether the user started it.
     */
    private void signInClicked(boolean fromUserInput, boolean suppressDialog) {
        Log.d(TAG, "GmsAuthorization::signInClicked, fromUserInput: " + fromUserInput);

        if (!checkPlayServices(fromUserInput)) {
            Log.d(TAG, "GmsAuthorization::signInClicked, play services not available.");
            return;
        }

        if (isConnected()) {
            ContinueAccountsProcessGoogle(fromUserInput ? "UA" : "NUA");
        } else {
            Log.d(TAG, "GmsAuthorization::signInClicked, calling connect, fromUserInput: " + fromUserInput);
            GamesSignInClient gamesSignInClient = PlayGames.getGamesSignInClient(UnityPlayer.currentActivity);
            gamesSignInClient.signIn().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    AuthenticationResult result = task.getResult();
                    // A task can succeed yet report not authenticated, so the flag is taken from
                    // the result rather than from task success.
                    isConnected = result.isAuthenticated();
                    Log.d(TAG, "GamesSignInClient.signIn successful isAuthenticated() = " + isConnected);
                    if (isConnected) {
                        ContinueAccountsProcessGoogle(fromUserInput ? "UA" : "NUA");
                    } else {
                        UnityPlayer.UnitySendMessage("MainObject", "AuthenticationCancelled", "");
                    }
                } else {
                    Log.e(TAG, "GamesSignInClient.signIn fail");
                    if (task.getException() != null) {
                        Log.e(TAG, task.getException().getMessage(), task.getException());
                    }
                    isConnected = false;
                    UnityPlayer.UnitySendMessage("MainObject", "AuthenticationCancelled", "");
                }
            });
        }
    }

    /**
     * Looks up the signed-in player and sends cause|playerId|displayName|displayName to
     * MainObject, e.g. UA|p1|Knight|Knight. On failure it only logs, so Unity gets no message for
     * that attempt.
     */
    private void ContinueAccountsProcessGoogle(String cause) {
        PlayersClient playersClient = PlayGames.getPlayersClient(UnityPlayer.currentActivity);
        playersClient.getCurrentPlayer().addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                Log.d(TAG, "PlayersClient.getCurrentPlayer successful");
                Player currentPlayer = task.getResult();
                String userId = currentPlayer.getPlayerId();
                String displayName = currentPlayer.getDisplayName();
                Log.d(TAG, "getPlayerId " + userId);
                Log.d(TAG, "getDisplayName " + displayName);

                UnityPlayer.UnitySendMessage("MainObject", "ContinueAccountsProcessGoogle", cause + "|" +   userId + "|" +   displayName + "|" + displayName);
            } else {
                Log.e(TAG, "PlayersClient.getCurrentPlayer fail");
                if (task.getException() != null) {
                    Log.e(TAG, task.getException().getMessage(), task.getException());
                }
            }
        });
    }

    /**
     * Callable from any thread; the work is posted to the activity's UI thread before the Play
     * Games clients are touched.
     */
    public static void authenticate(final boolean fromUserInput, final boolean suppressDialog) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.signInClicked(fromUserInput, suppressDialog);
            }
        });
    }

    public static boolean isAuthorized() {
        return instance.isConnected();
    }

    public static void resetUserRefusedLogin() {
    }
    public static void logout() {
    }
}
