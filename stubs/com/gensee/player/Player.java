// Plain stand-in for the gensee live SDK's player (a streaming service): keeps the room state and calls the app's listeners.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps rooms only in this process's memory and reaches no server, unlike the gensee player; the
 * views it is given are held but never drawn to.
 */
public class Player {
    private static final int JOIN_OK = 6;
    private static final int ERR_PARAM = -107;
    /** The players in each room (domain and number), across this process. */
    private static final Map<String, List<Player>> rooms = new HashMap<>();
    private static long lastUserId = 1000000;

    // The service answers later, never inside the call.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private LocalTextureVideoView localVideoView;
    private UserInfo self;
    private String room;
    private String nickName;
    private boolean joined, audioMuted, videoMuted, micOpen, cameraOpen, handUp;

    public void setGSVideoView(GSVideoView view) {
        videoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
    }

    public void setLocalVideoView(LocalTextureVideoView view) {
        localVideoView = view;
    }

    public void setOnChatListener(OnChatListener listener) {
        chatListener = listener;
    }

    public void join(Context context, InitParam param, final OnPlayListener listener) {
        playListener = listener;
        if (TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getLiveId()) || param.getServiceType() == null) {
            handler.post(() -> listener.onErr(ERR_PARAM));
            return;
        }
        joined = true;
        self = new UserInfo(++lastUserId);
        nickName = param.getNickName();
        room = param.getDomain() + "/" + param.getLiveId();
        if (!rooms.containsKey(room)) {
            rooms.put(room, new ArrayList<Player>());
        }
        rooms.get(room).add(this);
        handler.post(() -> listener.onJoin(JOIN_OK));
        roster();
    }

    public UserInfo getSelfInfo() {
        return self;
    }

    /**
     * The room sends a public message to the others only, so the sender gets no onChatWithPublic
     * for it: just the task result.
     */
    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        if (joined) {
            final ChatMsg m = new ChatMsg(msg.getContent(), msg.getRichText(), 0, msg.getChatId());
            m.setSender(self.getUserId(), nickName);
            for (final Player p : rooms.get(room)) {
                if (p != this && p.chatListener != null) {
                    p.handler.post(() -> p.chatListener.onChatWithPublic(m));
                }
            }
        }
        ret(ret, joined, msg.getChatId());
    }

    public void audioSet(boolean mute) {
        audioMuted = mute;
    }

    public void videoSet(boolean mute) {
        videoMuted = mute;
    }

    public void openMic(Context context, boolean open, OnTaskRet ret) {
        micOpen = open;
        ret(ret, joined, null);
    }

    public void openCamera(Context context, boolean open, OnTaskRet ret) {
        cameraOpen = open;
        ret(ret, joined, null);
    }

    /** The teacher answers a raised hand with an invitation to speak (type 1, audio). */
    public void handUp(boolean up, OnTaskRet ret) {
        handUp = up;
        ret(ret, joined, null);
        // Invites every raised hand at once in this stub; with the gensee service an invitation
        // comes only from the host.
        if (joined && up) {
            handler.post(() -> playListener.onInvite(1, true));
        }
    }

    public void inviteAck(int type, boolean accept, OnTaskRet ret) {
        ret(ret, joined, null);
    }

    public void rollCallAck(boolean accept, OnTaskRet ret) {
        ret(ret, joined, null);
    }

    public void leave() {
        if (joined) {
            joined = false;
            rooms.get(room).remove(this);
            roster();
        }
        micOpen = cameraOpen = handUp = false;
    }

    public void release(Context context) {
        handler.removeCallbacksAndMessages(null);
        playListener = null;
        chatListener = null;
        videoView = null;
        docView = null;
        localVideoView = null;
    }

    /** Everyone in the room hears the new head count. */
    private void roster() {
        final int total = rooms.get(room).size();
        for (final Player p : rooms.get(room)) {
            p.handler.post(() -> p.playListener.onRosterTotal(total));
        }
    }

    private void ret(final OnTaskRet ret, final boolean ok, final String s) {
        if (ret != null) {
            handler.post(() -> ret.onTaskRet(ok, ok ? 0 : -1, s));
        }
    }
}
