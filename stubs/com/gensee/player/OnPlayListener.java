// Plain stand-in for the gensee live SDK's room listener (a streaming service): what the room reports to the app.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.MedalPraiseResult;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    void onJoin(int result);

    void onLeave(int reason);

    void onErr(int errCode);

    void onUserJoin(UserInfo info);

    void onUserLeave(UserInfo info);

    void onUserUpdate(UserInfo info);

    void onGetUserInfo(UserInfo[] infos);

    void onRosterTotal(int total);

    void onVideoBegin();

    void onVideoEnd();

    void onVideoSize(int width, int height, boolean isAs);

    void onVideoDataNotify();

    void onSubject(String subject);

    void onPageSize(int pos, int width, int height);

    void onLiveInfo(LiveInfo info);

    void onPublicMsg(BroadCastMsg msg);

    void onMedalPraise(MedalPraiseResult result);

    void onLiveText(String language, String text);

    void onGotoPay(PayInfo info);

    void onDoubleTeacherStatusChange(int status);

    void onIdcList(List<PingEntity> list);

    void onCaching(boolean isCaching);

    void onReconnecting();

    void onPublish(boolean isPlaying);

    void onScreenStatus(boolean isAs);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int ret, String fileUrl, String fileSavePath);

    void onDocSwitch(int docType, String docName);

    void onModuleFocus(int focus);

    void onMicNotify(int notify);

    void onCameraNotify(int notify);

    void onAudioLevel(int level);

    void onHongbaoEnable(boolean enable);

    void onRewordEnable(boolean enable, boolean enable1);

    void onRedBagTip(RewardResult result);

    void onThirdVote(String url);

    void onRollcall(int timeout);

    void onInvite(int type, boolean isOpen);

    void onLottery(int cmd, String info);
}
