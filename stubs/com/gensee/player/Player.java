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

public class Player {
    private static final int JOIN_OK = 6;
    private static final int ERR_PARAM = -107;
    /** Users in the room, across the players of this process. */
    private static int roster;
    private static long lastUserId = 1000000;

    // The service answers later, never inside the call.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private LocalTextureVideoView localVideoView;
    private UserInfo self;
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
        final int total = ++roster;
        handler.post(() -> {
            listener.onJoin(JOIN_OK);
            listener.onRosterTotal(total);
        });
    }

    public UserInfo getSelfInfo() {
        return self;
    }

    /**
     * The room sends a public message to the others only, so the sender gets no onChatWithPublic
     * for it: just the task result.
     */
    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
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

    public void handUp(boolean up, OnTaskRet ret) {
        handUp = up;
        ret(ret, joined, null);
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
            roster--;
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

    private void ret(final OnTaskRet ret, final boolean ok, final String s) {
        if (ret != null) {
            handler.post(() -> ret.onTaskRet(ok, ok ? 0 : -1, s));
        }
    }
}
