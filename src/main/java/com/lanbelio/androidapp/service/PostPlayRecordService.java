/*
 * Uploads every play-time row in the local playtime table as one batch, then stops the service.
 * onStartCommand opens the database once, and sendRecordToNet reads all rows and posts them. Only
 * for a logged-in user whose response code is "001" does it delete the rows it sent. Rows are
 * matched on both _id and record_time, so a row that SavePlayRecordService updated while the
 * request was in flight survives to the next upload. Every path ends in stopSelf, and onDestroy
 * closes the database.
 */
package com.lanbelio.androidapp.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.text.TextUtils;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.UserLearnRequest;
import com.lanbelio.androidapp.database.TgOpenHelper;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostPlayRecordService extends Service {

    /**
     * Shared by onStartCommand, the query and the asynchronous success callback; it stays null
     * until the first start command.
     */
    private SQLiteDatabase db;

    public PostPlayRecordService() {
        super();
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new  UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A repeated start command while the service is alive reuses the open handle instead of
        // opening a second one.
        if (db == null) {
            TgOpenHelper helper = new TgOpenHelper(getApplicationContext());
            // Opened once per service instance and closed in onDestroy.
            db = helper.getWritableDatabase();
        }
        sendRecordToNet();

        return super.onStartCommand(intent, flags, startId);
    }


    private void sendRecordToNet() {
        // Reads all columns of every row. An empty table leaves the list empty, which leads
        // straight to stopSelf below.
        Cursor cursor = db.query("playtime", null, null, null, null, null, null);
        final List<String[]> sentRows = new ArrayList<>();

        List<UserLearnRequest.ListBean> listBeen = new ArrayList<>();
        UserLearnRequest.ListBean listBean;
        while (cursor.moveToNext()) {
            int play_time = cursor.getInt(cursor.getColumnIndex("play_time"));
            int total_time = cursor.getInt(cursor.getColumnIndex("total_time"));
            int video_type = cursor.getInt(cursor.getColumnIndex("video_type"));
            long record_time = cursor.getLong(cursor.getColumnIndex("record_time"));
            String video_id = cursor.getString(cursor.getColumnIndex("video_id"));
            // Keeps each row's _id and record_time as string arguments for the later delete, for
            // example {"5", "1000"}.
            sentRows.add(new String[]{cursor.getString(cursor.getColumnIndex("_id")), String.valueOf(record_time)});

            listBean = new UserLearnRequest.ListBean(video_id,total_time,
                    play_time, record_time, video_type);
            listBeen.add(listBean);

        }
        if(cursor != null) {
            cursor.close();
        }

        if (listBeen.size() > 0) {
            if(TGConfig.getIsLogin()) {
                UserLearnRequest userLearnRequest = new UserLearnRequest(TGConfig.getUserTableId(),
                        TGConfig.getUserAuthKey(), listBeen);

                // The request runs on a new thread and the callbacks run on the main thread, the
                // same thread on which onDestroy closes db.
                TGRequest.getInstance().getTgApi().postUserLearn(userLearnRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResultNew>() {
                            @Override
                            public void onSuccessful(BaseResultNew brn) {
                                // db.isOpen guards against onDestroy having closed the database
                                // before the response arrived.
                                if (TextUtils.equals(brn.MsgCode,"001") && db.isOpen()) {
                                    // Clears only the rows read by the query above, unless a save
                                    // has changed them since.
                                    for (String[] row : sentRows) {
                                        // Example: row 5 was sent with record_time 1000. If a save
                                        // has since set it to 2000, the where clause matches
                                        // nothing and the newer values stay for the next run.
                                        db.delete("playtime", "_id = ? AND record_time = ?", row);
                                    }
                                }

                                stopSelf();
                            }

                            @Override
                            public void onFaild(String msg) {
                                stopSelf();
                            }
                        }));
            } else {

                // Without a login the request carries no user id or key, and the rows are never
                // deleted, so they are sent again on each start.
                UserLearnRequest userLearnRequest = new UserLearnRequest(listBeen);

                TGRequest.getInstance().getTgApi().postUserLearn(userLearnRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResultNew>() {
                            @Override
                            public void onSuccessful(BaseResultNew brn) {
                                stopSelf();
                            }

                            @Override
                            public void onFaild(String msg) {
                                stopSelf();
                            }
                        }));
            }


        } else {
            stopSelf();
        }

    }

}
