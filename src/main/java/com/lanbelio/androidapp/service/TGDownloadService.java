/*
 * Runs a bound Android service that downloads course videos and keeps at most one ZYTsDownloader
 * in the DOWNLOAD state. Clients bind and call DownloadBinder to download, pause or cancel by
 * serverId. Each call reads the course row through TgDataApi, picks a URL and uses that URL as the
 * key in both static maps, so a downloader and its course data stay paired. The listener writes
 * each status and progress change back to the database and broadcasts it; a finished download
 * clears its entries and pulls in the first waiting course. A connectivity receiver sets
 * IsEnableDownload from the network type and the 4G setting, then either resumes downloads or
 * moves running ones to waiting.
 */
package com.lanbelio.androidapp.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * @描写叙述: Ts文件下载服务
 */
public class TGDownloadService extends Service {
	/**
	 * Maps the chosen video URL to its downloader. Entries are added in download and removed on
	 * finish or cancel; the map is static, so it outlives one service instance.
	 */
	public static HashMap<String, ZYTsDownloader> tsdownloaderHashMap =
            new HashMap<String, ZYTsDownloader>();
	/**
	 * Uses the same URL keys as tsdownloaderHashMap, because listener callbacks receive only the
	 * URL and need this map to find the serverId.
	 */
	public static HashMap<String,TgCourseData> courseHashMap =
            new HashMap<String, TgCourseData>();
	private boolean stop = true;//默认true，表示下载服务没有开启
	/**
	 * Changed only by the network receiver. While it is false, download only queues a downloader
	 * that is in WAIT, and startDownload starts nothing.
	 */
	private boolean IsEnableDownload = false;//默认不可下载
	private Context mContext;
	private DownloadBinder binder = new DownloadBinder();

	/**
	 * 获取系统的网络链接
	 */
	private ConnectivityManager connectivityManager;
	/**
	 * The manager is fetched once and cached on first use.
	 */
	private ConnectivityManager getConnectivityManager(){
		if(connectivityManager == null){
			connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		}
		return connectivityManager;
	}

	/**
	 * 网络的当前状态判断
	 * */
	private NetworkInfo info;

	@Override
	public IBinder onBind(Intent intent) {
		DebugUtil.i("TAG","onBind execute");
		// Every client gets this one binder, so all clients act on the same static maps.
		return binder;
	}

	@Override
	public void onCreate() {
		DebugUtil.i("TAG","onCreate execute");
		super.onCreate();
		mContext=this;
		// The result is discarded; the call makes the platform create the app's external files
		// directory if it does not exist yet.
		mContext.getExternalFilesDir(null);
		//开启广播监听网络状态
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mReceiver, filter);
		// Resumption runs only when a storage path is selected. It prefers a course already marked
		// downloading and falls back to the first waiting one.
		if (TGCommonUtils.getCurrSelectPath()!=null){
			Cursor cursors = TgDataApi.getDownloading(mContext);
			if(cursors!=null&&!cursors.moveToFirst()){//如果没有正在下载的视频
				DebugUtil.i("TAG","没有正在下载的视频");
				cursors.close();
				// The closed cursor is replaced, so the check below reads the waiting rows
				// instead.
				cursors=TgDataApi.getPadding(mContext);
			}
			if (cursors!=null&&cursors.moveToFirst()){
				DebugUtil.i("TAG","onCreate时serverId....."+cursors.getInt(cursors.getColumnIndex("server_id")));
				int serverId = cursors.getInt(cursors.getColumnIndex("server_id"));
				if (binder != null) {
					// The receiver runs on the same main thread and cannot run before onCreate
					// returns, so IsEnableDownload is still false here. download therefore only
					// registers the downloader and, if it is in WAIT, marks it waiting; the
					// receiver's startDownload can start it later.
					binder.download(serverId);//开始下载
				}
			}else {
				DebugUtil.i("TAG","没有等待下载下载的视频");
			}
			if (cursors!=null){
				cursors.close();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent arrives when the system restarts the sticky service; this returns
		// START_STICKY again without touching the database.
		if (intent == null) {
			DebugUtil.i("TAG", "intent is null.");
			return START_STICKY;
		}
		stop = false;
		TgDataApi.updatePauseStatus(mContext);
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Called after a finish, pause or cancel to fill the free slot. With downloads enabled, the
	 * first waiting course goes through download, which starts it only if nothing else is running.
	 * Otherwise startDownload runs, which starts nothing while the flag is false and only sends
	 * status broadcasts.
	 */
	private synchronized void getPaddingCourse(){
		TgCourseData tsTopUrls = TgDataApi.getFirstPaddingCourse(mContext);
		if (tsTopUrls!=null){
            if (IsEnableDownload){
                binder.download(tsTopUrls.serverId);
            }else {
				startDownload();
            }
        }
	}

	/**
	 * Counts downloaders whose status is DOWNLOAD. The service treats 1 as the limit, so a result
	 * of 0 means a slot is free. It locks on the service, the same lock startDownload holds.
	 */
	private int getTSDownladStatusCount() {
		int cursorCount = 0;
		synchronized (this){
			for (Object key : tsdownloaderHashMap.keySet()) {
				ZYTsDownloader zyTsDownloader = tsdownloaderHashMap.get(key);
				if (zyTsDownloader!=null){
					if (zyTsDownloader.getStatus() == ZYTsDownloader.DOWNLOAD) {
						cursorCount++;
					}
				}
			}
		}
		return cursorCount;
	}

	/**
	 * 开始下载
	 */
	private void startDownload(){
		synchronized (this){
			// A copy of the keys, because a start can finish at once and remove its entry.
			Iterator<String> iterator = new ArrayList<>(tsdownloaderHashMap.keySet()).iterator();
			DebugUtil.i("TAG","serverId 。。startDownload()tsdownloaderHashMap.size() = "+tsdownloaderHashMap.size());	
			// A downloader in PAUSE is skipped. Any other downloader starts only when none is in
			// DOWNLOAD and the database holds a downloading or waiting row. The inner while always
			// breaks after one pass, so it acts as an if.
			while (iterator.hasNext()){
				Object key = iterator.next();
				ZYTsDownloader zyTsDownloader = tsdownloaderHashMap.get(key);
				if (zyTsDownloader!=null && zyTsDownloader.getStatus() != ZYTsDownloader.PAUSE){
                    if (IsEnableDownload){
                        while (getTSDownladStatusCount() < 1) {//在可是下载的状态，并且下载数目小于1,执行下载
                            Cursor cursors = TgDataApi.getDownloading(mContext);
                            if(!cursors.moveToFirst()){//如果没有正在下载的视频
                                cursors.close();
                                cursors=TgDataApi.getPadding(mContext);
                            }
                            if (cursors!=null&&cursors.moveToFirst()){
                                zyTsDownloader.start();
                            }
                            if (cursors!=null){
                                cursors.close();
                            }
                            break;
                        }
                    }
                }
				// One status broadcast is sent per map key, whether or not anything started.
				Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloadstatus");
				sendBroadcast(intent1);
			}
		}
	}

	/**
	 * 非wifi状态，停止下载ts文件
	 */
	private void wifiStopDownload(){
		synchronized (this){
			// An empty map returns before any broadcast is sent.
			if (tsdownloaderHashMap==null||tsdownloaderHashMap.size()<=0){return;}
			for (Object key : tsdownloaderHashMap.keySet()) {
				ZYTsDownloader zyTsDownloader = tsdownloaderHashMap.get(key);
				if (zyTsDownloader!=null){
					// Running downloads are moved to waiting, not to paused, so a later
					// startDownload (which skips only PAUSE) can restart them when Wi-Fi returns.
					if (zyTsDownloader.currStatus == ZYTsDownloader.DOWNLOAD){
						// 暂停下载
						zyTsDownloader.padding();
					}
                }
				Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloadstatus");
				sendBroadcast(intent1);
            }
		}
	}


	/**
	 * Marks every mapped course as waiting in the database and drops it from courseHashMap.
	 * Running downloaders are also removed through the iterator, which is the only way to remove
	 * entries from a HashMap during iteration without invalidating the iterator.
	 */
	private void stopDownload(){
		synchronized (this){
			Iterator<String> iterator = tsdownloaderHashMap.keySet().iterator();
			DebugUtil.i("TAG","serverId。。stopDownload()tsdownloaderHashMap.size() = "
                    +tsdownloaderHashMap.size());	
			while (iterator.hasNext()){
				Object key = iterator.next();
				TgCourseData tsTopUrls = courseHashMap.get(key);
				if (tsTopUrls!=null){
					TgDataApi.updateCursorStatus(mContext,tsTopUrls.serverId,TgCourseData.STATUS_PADDING);
					courseHashMap.remove(key);
				}
                ZYTsDownloader zyTsDownloader = tsdownloaderHashMap.get(key);
                if (zyTsDownloader!=null){
                    if (zyTsDownloader.currStatus == ZYTsDownloader.DOWNLOAD){
                        iterator.remove();
                        // 暂停下载
                        zyTsDownloader.padding();
                    }
                }
                Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloadstatus");
                sendBroadcast(intent1);
            }
		}
	}

	/**处理下载时各种情况的回调*/
	private ZYTsDownloadListener zYTsDownloadListener = new ZYTsDownloadListener() {
		// Turns a downloader status into the course's database status. A URL with no entry, such
		// as one already finished or cancelled, returns before any broadcast.
		@Override
		public void handleStatus(String ts_url, int status) {
			TgCourseData TsTopUrls = courseHashMap.get(ts_url);
			if(TsTopUrls == null){
				return;
			}else {
				int serverId = TsTopUrls.serverId;
				switch (status) {
				case ZYTsDownloader.DOWNLOAD://状态码为200，下载
					TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_DOWNLOADING);
					DebugUtil.i("TAG", "download..." + serverId + "..." + ts_url);
					break;
				case ZYTsDownloader.PAUSE://状态码为300，暂停
					TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_PAUSE);
					DebugUtil.i("TAG", "pause..." + serverId + "..." + ts_url);
					break;
				case ZYTsDownloader.PADDING://状态码为500，等待
					TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_PADDING);
					DebugUtil.i("TAG", "padding..." + serverId + "..." + ts_url);
					break;
				case ZYTsDownloader.FINISH://状态码为400，下载完成
					TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_DONE);
					// Both entries are removed before getPaddingCourse runs, so a later download
					// of this URL builds a new downloader instead of reusing the finished one.
					tsdownloaderHashMap.remove(ts_url);
					courseHashMap.remove(ts_url);
					getPaddingCourse();
					Intent intent = new Intent("com.lanbelio.androidapp.service.downloading");
					sendBroadcast(intent);
					DebugUtil.i("TAG", "ZYTsDownload finished..." + serverId + "..." + ts_url);
				}
			}
			Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloadstatus");
			sendBroadcast(intent1);
		}

		@Override
		public void handleProcess(long cursize, long totalsize, String ts_url) {

			// Example: 512 of 2048 bytes gives 25.0, so pro is 25. With totalsize 0 and cursize
			// positive, the double division gives infinity, which casts to Integer.MAX_VALUE, and
			// the method returns. 0 of 0 gives NaN, which casts to 0.
			double v = (double) cursize / totalsize * 100.0;
			int pro = (int) v;
			if(pro > 100 )return;
			TgCourseData tsTopUrls = courseHashMap.get(ts_url);
			if (tsTopUrls==null){return;}
			// Zero progress is neither stored nor broadcast. The broadcast carries both byte
			// counts and the URL so receivers can match it to a course.
			if (cursize>0){
				TgDataApi.updateCursorDownsize(mContext,tsTopUrls.serverId,cursize);
                TgDataApi.updateCursorTotalsize(mContext,tsTopUrls.serverId,totalsize);
                //广播下载进度
                Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloading");
                intent1.putExtra("downsize",cursize);
                intent1.putExtra("totalsize",totalsize);
                intent1.putExtra("tstopurl",ts_url);
                sendBroadcast(intent1);
			}
		}

		@Override
		public void handleCancel(String ts_url) {
		}

	};

	/** 下载控制接口*/
	public class DownloadBinder extends Binder{
		/**
		 * The URL is playUrl when set, giving a local .mp4. Otherwise it is the playlist URL for
		 * the configured definition, 1, 2 or 3, giving a local output.m3u8. Any other definition
		 * value leaves url empty, and the call does nothing.
		 */
		public void download(int serverId){
			TgCourseData cursorData = TgDataApi.getCursorData(mContext,serverId);
			if (cursorData==null){return;}
			String url="";
			String dirname = ""+cursorData.serverId;
			if (TextUtils.isEmpty(cursorData.playUrl)){
				switch (TGConfig.getVideoDefinitionValue()){
					case 1://默认清晰度
						url = cursorData.tsTopUrl;
						break;
					case 2://中清晰度
						url = cursorData.midPath;
						break;
					case 3://高清晰度
						url = cursorData.highPath;
						break;
				}
			}else {
				url=cursorData.playUrl;
			}

			if(url != null && url.length() > 0){
				ZYTsDownloader downloader = tsdownloaderHashMap.get(url);
				// A downloader is built only once per URL. Its local path is stored in the
				// database before the downloader is put in the maps.
				if(downloader == null ){
					//创建目录
					File destdir = TGCommonUtils.createTsVideoDir(mContext,cursorData.localPath,
                            String.valueOf(cursorData.serverId));
					if(destdir == null){
						DebugUtil.i("TAG", "destdir is null");
						return;
					}
					if (TextUtils.isEmpty(cursorData.playUrl)){
						TgDataApi.updateCursorLocalPath(mContext,serverId,destdir.getAbsolutePath()
                                +"/"+"output.m3u8");
					}else {
						TgDataApi.updateCursorLocalPath(mContext,serverId,destdir.getAbsolutePath()
                                +"/"+cursorData.serverId+".mp4");
					}
					downloader = new ZYTsDownloader(destdir, cursorData.downloadUrl,
                            url,dirname);
					Log.e("TAG","tsTopUrl : "+url);
					tsdownloaderHashMap.put(url, downloader);
					courseHashMap.put(url,cursorData);
					downloader.setDownloadListener(zYTsDownloadListener);//设置监听事件
				}
				if (IsEnableDownload){
					// The course that is downloading already goes on; the count would include it.
					if (downloader.getStatus() == ZYTsDownloader.DOWNLOAD){
						return;
					}
					// Limit of one: if another downloader is in DOWNLOAD, this one is queued as
					// waiting; otherwise its row is marked downloading and it starts.
					if (getTSDownladStatusCount()>=1){//线程并发数目
						TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_PADDING);
						downloader.padding();
						DebugUtil.i("TAG", "等待serverId = " + serverId);
					}else {
						TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_DOWNLOADING);
						downloader.start();
						DebugUtil.i("TAG", "开始serverId = " + serverId);
					}
				}else {
                    // With downloads disabled, only a downloader in WAIT is queued; one in any
                    // other state is left as it is.
                    if (downloader.getStatus() == ZYTsDownloader.WAIT){
                        TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_PADDING);
                        downloader.padding();
                    }
                }
			}
		}

		/**暂停*/
		public void pause(int serverId){
			// The row is marked paused before the lookup, so it stays paused even if no downloader
			// exists for its URL. After the pause, getPaddingCourse lets the next waiting course
			// take the slot.
			TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_PAUSE);
			TgCourseData cursorData = TgDataApi.getCursorData(mContext,serverId);
			if (cursorData==null){return;}
			String url="";
			if (TextUtils.isEmpty(cursorData.playUrl)){
				switch (TGConfig.getVideoDefinitionValue()){
					case 1://默认清晰度
						url = cursorData.tsTopUrl;
						break;
					case 2://中清晰度
						url = cursorData.midPath;
						break;
					case 3://高清晰度
						url = cursorData.highPath;
						break;
				}
			}else {
				url=cursorData.playUrl;
			}
			if(url != null && url.length() > 0){
				ZYTsDownloader downloader = tsdownloaderHashMap.get(url);
				if(downloader == null ){
					return;
				}
				downloader.pause();
				DebugUtil.e("TAG", "暂停serverId= " + serverId);
				getPaddingCourse();
			}
		}
		/**取消下载*/
		public void cancel(int serverId){
			// Unlike pause, this removes both map entries, so a later download builds a fresh
			// downloader. The next waiting course is pulled only if the row read before cancelling
			// was downloading. The row always ends as STATUS_NORMAL.
			TgCourseData cursorData = TgDataApi.getCursorData(mContext,serverId);
			if (cursorData==null){return;}
			String url="";
			if (TextUtils.isEmpty(cursorData.playUrl)){
				switch (TGConfig.getVideoDefinitionValue()){
					case 1://默认清晰度
						url = cursorData.tsTopUrl;
						break;
					case 2://中清晰度
						url = cursorData.midPath;
						break;
					case 3://高清晰度
						url = cursorData.highPath;
						break;
				}
			}else {
				url=cursorData.playUrl;
			}
			if(url != null && url.length() > 0){
				ZYTsDownloader downloader = tsdownloaderHashMap.get(url);
				if(downloader == null ){
					return;
				}
				downloader.cancel();
				tsdownloaderHashMap.remove(url);
				courseHashMap.remove(url);
				DebugUtil.i("TAG", "取消serverId = " + serverId);
				if(cursorData.downloadStatus == TgCourseData.STATUS_DOWNLOADING){
					getPaddingCourse();
				}
				TgDataApi.updateCursorStatus(mContext,serverId,TgCourseData.STATUS_NORMAL);
			}
		}
	}

	/**
	 * @描写叙述 监听网络的变化
	 */
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		//网络是否发生了变化;
		@Override
		public void onReceive(Context context, Intent intent) {
			// With the 4G setting on, any connectivity change enables downloads without checking
			// the network type. Otherwise only an available Wi-Fi network enables them, and any
			// other state moves running downloads to waiting. TIME_TICK intents fail this check
			// and are ignored.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				if (TGConfig.get4gDawnload()) {
					IsEnableDownload = true;
					startDownload();
				} else {
					connectivityManager = getConnectivityManager();
					info = connectivityManager.getActiveNetworkInfo();
					if (info == null || !info.isAvailable()) {
						IsEnableDownload = false;
						wifiStopDownload();
					} else {
						// 网络发生了变化切现在的网络状态可用
						if (info.getType() != ConnectivityManager.TYPE_WIFI) {
							IsEnableDownload = false;
							wifiStopDownload();
						} else {
							IsEnableDownload = true;
							startDownload();
						}
					}
				}
			}
		}
	};
}
