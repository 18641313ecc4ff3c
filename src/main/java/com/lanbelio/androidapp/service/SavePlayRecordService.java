/*
 * Records the play progress of one video passed in the start intent. onStartCommand copies the
 * extras into fields and stamps the current time. A logged-in user's record is posted to the
 * server first, and in every case the record ends up in the local playtime table, with one row per
 * video_id inserted or updated. Each local save posts an UpdatePlayTimeEvent and stops the
 * service.
 */
package com.lanbelio.androidapp.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.text.TextUtils;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.UserLearnRequest;
import com.lanbelio.androidapp.database.TgOpenHelper;
import com.lanbelio.androidapp.event.UpdatePlayTimeEvent;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SavePlayRecordService extends Service {

    /**
     * Opened on the first start command and reused by later ones.
     */
    private SQLiteDatabase db;
    /**
     * These fields hold the values of the latest start command. Later commands overwrite them,
     * which is why sendRecordToNet captures copies.
     */
    private String lessonId;
    private long totalTime;
    private long playTime;
    private long currentTimeMillis;
    private int videoType;


    public SavePlayRecordService() {
        super();
    }


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (db == null) {
            TgOpenHelper helper = new TgOpenHelper(getApplicationContext());
            db = helper.getWritableDatabase();
        }
        if(intent != null) {
            lessonId = intent.getStringExtra("paras_lessonid");
            playTime = intent.getLongExtra("paras_play_time", 0);
            totalTime = intent.getLongExtra("paras_total_time", 0);
            videoType = intent.getIntExtra("paras_videotype", 0);
            // This time becomes record_time, which PostPlayRecordService compares to tell whether
            // a row changed after it was read.
            currentTimeMillis = System.currentTimeMillis();

            upDataNetWorkPalyTime();

        }

        // If the process is killed before the service stops, the system restarts it and redelivers
        // the intent, so the record is retried.
        return Service.START_REDELIVER_INTENT;
    }

    private void upDataNetWorkPalyTime() {

        if (TGConfig.getIsLogin()) {
            sendRecordToNet();
        } else {
            saveToNative();
        }

    }

    /**
     * 保存课程信息到本地
     */
    private void saveToNative() {

        // Looks up the rows for this video; only the row count decides between insert and update.
        Cursor cursor = db.query("playtime", null, "video_id=?",
                new String[]{lessonId}, null, null, null);

        if(cursor == null || cursor.getCount() == 0) {
            ContentValues contentValues = new ContentValues();
            // 开始组装第一条数据
            contentValues.put("video_id", lessonId);
            contentValues.put("play_time", playTime);
            contentValues.put("total_time", totalTime);
            contentValues.put("record_time", currentTimeMillis);
            contentValues.put("video_type", videoType);
            // insert returns the new row id, or -1 on failure, and the value is cast to int for
            // the event.
            long insert = db.insert("playtime", null, contentValues);
            DebugUtil.i("插入播放时长", "结果"+insert);

            EventBusUtil.sendEvent(new UpdatePlayTimeEvent((int) insert));
        } else {
            ContentValues contentValues = new ContentValues();
            // 开始组装第一条数据
            contentValues.put("video_id", lessonId);
            contentValues.put("play_time", playTime);
            contentValues.put("total_time", totalTime);
            contentValues.put("record_time", currentTimeMillis);
            contentValues.put("video_type", videoType);
            // Updates every row with this video_id, so the event carries the number of rows
            // changed, for example 1 when one row exists.
            int update = db.update("playtime", contentValues, "video_id = ?", new String[]{lessonId});
            DebugUtil.i("更新", "结果"+update);

            EventBusUtil.sendEvent(new UpdatePlayTimeEvent(update));
        }
        cursor.close();

        // stopSelf is called without a start id, so the service stops even if more start commands
        // are pending.
        stopSelf();

    }

    /**
     * Saves the given record locally, independent of later start commands.
     */
    private void saveToNative(String id, long total, long play, long time, int type) {
        lessonId = id;
        totalTime = total;
        playTime = play;
        currentTimeMillis = time;
        videoType = type;
        saveToNative();
    }

    /**
     * 发送一条播放记录给服务器
     */
    private void sendRecordToNet() {

        UserLearnRequest.ListBean listBean = new UserLearnRequest.ListBean(lessonId, totalTime,
                playTime, currentTimeMillis, videoType);
        // Copies taken now, because a start command arriving before the response would overwrite
        // the fields. For example, video A's callback still saves A's times even if video B
        // started meanwhile.
        final String id = lessonId;
        final long total = totalTime;
        final long play = playTime;
        final long time = currentTimeMillis;
        final int type = videoType;
        List<UserLearnRequest.ListBean> listBeen = new ArrayList<>();
        listBeen.add(listBean);

        UserLearnRequest userLearnRequest = new UserLearnRequest(TGConfig.getUserTableId(),
                TGConfig.getUserAuthKey(), listBeen);

        TGRequest.getInstance().getTgApi().postUserLearn(userLearnRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResultNew>() {
                    @Override
                    public void onSuccessful(BaseResultNew brn) {
                        // A "001" code stops the service early, but the record is still saved
                        // locally just after, as it is on failure.
                        if (TextUtils.equals(brn.MsgCode, "001")) {
                            stopSelf();
                        }

                        saveToNative(id, total, play, time, type);
                    }

                    @Override
                    public void onFaild(String msg) {
                        saveToNative(id, total, play, time, type);
                    }
                }));
    }
}
