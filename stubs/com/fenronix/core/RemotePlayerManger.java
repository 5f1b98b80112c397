// Stand-in for the native meeting SDK's remote renderer registry: keeps the players of opened remote devices.
package com.fenronix.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemotePlayerManger {

    private static final RemotePlayerManger INSTANCE = new RemotePlayerManger();
    private final Map<String, VideoPlayer> players = new LinkedHashMap<>();

    private RemotePlayerManger() {
    }

    public static RemotePlayerManger getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String vdId, VideoPlayer player) {
        players.put(vdId, player);
    }

    public synchronized VideoPlayer get(String vdId) {
        return players.get(vdId);
    }

    public synchronized void removeRemoteSurfaceView(String vdId) {
        VideoPlayer p = players.remove(vdId);
        if (p != null) p.close();
    }

    public synchronized void removeAllRemoteSurfaceView() {
        for (VideoPlayer p : players.values()) p.close();
        players.clear();
    }

    public synchronized void release() {
        removeAllRemoteSurfaceView();
    }
}
