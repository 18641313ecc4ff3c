// Plain stand-in for the gensee live SDK's chat listener (a streaming service).
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatWithPerson(ChatMsg msg);

    void onChatWithPublic(ChatMsg msg);

    void onChatcensor(String type, String id);

    void onMute(boolean isMute);

    void onRoomMute(boolean isMute);

    void onStuPriChat(boolean isAllow);

    void onReconnection();

    void onPublish(boolean isPlaying);
}
