// Stand-in for the native meeting SDK's login (IM) callback interface (no native SDK in this build).
package com.fenronix.jnicallback;

public interface ImRequestCallback {

    int LOGIN_OK = 0;
    /** No conference-server address was set. */
    int LOGIN_NO_SERVER = 1;

    /** Answer to ImRequest.login: result LOGIN_OK with the user id, else an error code and 0. */
    void OnLoginResult(int result, long userId);

    /** The same user logged in elsewhere, or the server put this login offline. */
    void OnForceOffline(int reason);

    /** Answer to ImRequest.logout. */
    void OnLogout(int result);

    /** The connection to the conference server was lost. */
    void OnServerDisconnected();
}
