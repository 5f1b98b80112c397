// Stand-in for the native meeting SDK: one client connection to the in-process meeting server.
package com.fenronix.jni;

import com.fenronix.jnicallback.ChatRequestCallback;
import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.jnicallback.ImRequestCallback;
import com.fenronix.jnicallback.WBRequestCallback;

import java.util.List;
import java.util.function.Consumer;

/** A client of the server: the app's own SDK instance or a SimulatedMember. */
final class Peer {

    final List<ConfRequestCallback> confCallbacks;
    final List<ChatRequestCallback> chatCallbacks;
    final List<WBRequestCallback> wbCallbacks;
    final List<ImRequestCallback> imCallbacks;

    long id;
    String name = "";
    boolean online;
    Meeting meeting;
    String lang = "";
    int ueType = 1;
    String mediaId = "";
    boolean camDisabled;
    /** Last remote encoder setting asked for (setRemoteSettingForDynEnc). */
    String encSetting = "";

    Peer(List<ConfRequestCallback> conf, List<ChatRequestCallback> chat,
         List<WBRequestCallback> wb, List<ImRequestCallback> im) {
        confCallbacks = conf;
        chatCallbacks = chat;
        wbCallbacks = wb;
        imCallbacks = im;
    }

    void conf(Consumer<ConfRequestCallback> c) {
        Dispatcher.post(() -> {
            for (ConfRequestCallback cb : confCallbacks) c.accept(cb);
        });
    }

    void chat(Consumer<ChatRequestCallback> c) {
        Dispatcher.post(() -> {
            for (ChatRequestCallback cb : chatCallbacks) c.accept(cb);
        });
    }

    void wb(Consumer<WBRequestCallback> c) {
        Dispatcher.post(() -> {
            for (WBRequestCallback cb : wbCallbacks) c.accept(cb);
        });
    }

    void im(Consumer<ImRequestCallback> c) {
        Dispatcher.post(() -> {
            for (ImRequestCallback cb : imCallbacks) c.accept(cb);
        });
    }
}
