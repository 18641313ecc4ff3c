/*
 * Downloads one video into a destination directory, either as a single .mp4 handed to
 * MP4Downloader or as an HLS playlist with an optional key file and its .ts segments. For HLS,
 * start() queues a task on a single-thread pool. That task either rebuilds its segment list from
 * hash.video or fetches output1.m3u8 and writes a rewritten output.m3u8 and a fresh hash.video. It
 * then queues one GetDownloadFile retry loop per segment on MyThreadPool. The field currStatus is
 * shared by every loop and stops them when set to WAIT, PAUSE or PADDING. The fields count,
 * xiazaicount, IsOk and downloadFileString are shared between these tasks and GetDownloadFile.
 */
package com.lanbelio.androidapp.service;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ZYFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZYTsDownloader {

	/**
	 * Log tag passed to every DebugUtil call in this class.
	 */
	private static String TraceTAG = "ZYTsDownloader";

	/**
	 * Status codes kept in currStatus and passed to the listener's handleStatus. Any status other
	 * than DOWNLOAD or FINISH makes the download loops stop.
	 */
	public static final int WAIT = 100;
	public static final int DOWNLOAD = 200;
	public static final int PAUSE = 300;
	public static final int FINISH = 400;
	public static final int PADDING = 500;
	public int currStatus = WAIT;

	/**
	 * Runs the per-segment tasks. With an unbounded queue, a ThreadPoolExecutor only adds threads
	 * beyond its core size when the queue is full, so segments run one at a time.
	 */
	private ThreadPoolExecutor myThreadPool;

	/**
	 * Replaced with a new random value for each segment, and used to build that segment's local
	 * file name.
	 */
	UUID uuid;

	/**
	 * destFile is the target directory, tsDomain is prefixed to every remote path, tsUrl is the
	 * video path (an .mp4 or a playlist location), and TsName is the base name of the .mp4 file.
	 */
	public ZYTsDownloader(File destFile, String tsDomain, String tsUrl, String TsName) {
		uuid = UUID.randomUUID();
		this.DestDir = destFile;
		this.TsTopUrl = tsUrl;
		downloadDomain = tsDomain;
		className = TsName;

		myThreadPool = new MyThreadPool(1, 5, 1, TimeUnit.MINUTES,
				new LinkedBlockingDeque<Runnable>());
	}

	/**
	 * Maps each segment's remote path to its random local .ts file name, and holds only the
	 * segments still to download.
	 */
	public ConcurrentHashMap<String, String> downloaderHashMap = new ConcurrentHashMap<String, String>();

	/**
	 * A single thread, so playlist-preparation tasks queued by start() and its restarts run in
	 * order, never at once.
	 */
	ExecutorService pool = Executors.newFixedThreadPool(1);

	private ZYTsDownloadListener zYTsDownloadListener = null;

	/**
	 * Fields shared by the preparation task and the segment tasks. count is the total number of
	 * segments, xiazaicount the number finished, and downloadFileString mirrors hash.video as
	 * "count;remote,local;remote,local;...".
	 */
	private File DestDir;
	private String TsTopUrl = "";
	private String className;
	private String downloadDomain;
	private boolean IsOk = false;
	private int count;
	private int xiazaicount;
	private String downloadFileString = ";";

	/**
	 * Also pauses any MP4Downloader task for this URL, whatever the video type. The HLS loops stop
	 * at their next status check.
	 */
	public void pause() {
		currStatus = PAUSE;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl,currStatus);
		}
		MP4Downloader.getInstance().pause(TsTopUrl,DestDir.getAbsolutePath(),className);
	}
	public void padding() {
		currStatus = PADDING;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl,currStatus);
		}
	}

	/**
	 * Returns one of the status codes above.
	 */
	public int getStatus() {
		return currStatus;
	}

	public void setDownloadListener(ZYTsDownloadListener l) {
		zYTsDownloadListener = l;
	}

	/**
	 * Reports DOWNLOAD first, so the HLS loops, which run only while the status is DOWNLOAD, may
	 * proceed.
	 */
	public void start() {
		currStatus = DOWNLOAD;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl,currStatus);
		}
		DebugUtil.i(TraceTAG,"下载开始");
		// An .mp4 is saved as className.mp4 in DestDir. If that file exists, FINISH is reported
		// and nothing is fetched.
		if(TsTopUrl.endsWith(".mp4")){
			String destDirPath = DestDir.getAbsolutePath();
			File mp4File = new File(destDirPath + "/" + className+".mp4");
			if(mp4File.exists()){
				DebugUtil.i(TraceTAG,"mp4文件已下载"+ TsTopUrl);
				currStatus = FINISH;
				if(zYTsDownloadListener != null){
					zYTsDownloadListener.handleStatus(TsTopUrl,FINISH);
				}
				return;
			}

			DebugUtil.i(TraceTAG,"开始下载mp4文件"+ TsTopUrl);
			try {
				// Exceptions are only printed, and the status stays DOWNLOAD.
				MP4Downloader.getInstance().start(TsTopUrl,destDirPath,className,downloadListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {

			// The HLS branch runs on the single-thread pool, so start() returns at once.
			pool.execute(new Runnable() {

				public void run() {
					DebugUtil.i(TraceTAG,"开始下载 " + TsTopUrl);
					final String pathName = DestDir.getAbsolutePath();
					// 读那个hash文件
					downloadFileString = ";";
					count = 0;
					File file = new File(pathName + "/hash.video");

					if (file.exists()) {
						DebugUtil.i(TraceTAG,"存在hash文件" + TsTopUrl);
						downloadFileString = ZYFileUtils
								.ReadTxtFile(pathName + "/hash.video");
					}
					xiazaicount = 0;
					// downloadFileString starts as ";" (length 1), so only a hash.video with real
					// content is treated as a saved session to resume.
					if (downloadFileString.length() > 1) {
						downloaderHashMap.clear();
						// Splitting "3;a/output0.ts,x.ts;" gives "3" at index 0 as the total
						// count, followed by "remote,local" pairs.
						String[] tmpStr = downloadFileString.split(";");
						for (int i = 0; i < tmpStr.length; i++) {
							if (tmpStr[i].equals("\n")) {
								continue;
							}
							if (i == 0) {
								try {
									count = Integer.valueOf(tmpStr[0]);
								} catch (Exception e) {
									// An unreadable count means the hash file is unusable, so it
									// is deleted and start() queues a fresh task that takes the
									// playlist path.
									new File(pathName + "/hash.video").delete();
									start();
									return;
								}
							} else {
								String tmpStr1 = tmpStr[i];

								if (tmpStr1.length() > 0) {
									String[] hash = tmpStr1.trim().split(",");
									if (hash.length == 2) {
										// For duplicate remote paths, the first local name is
										// kept.
										if (!downloaderHashMap
												.containsKey(hash[0].trim())) {
											downloaderHashMap.put(
													hash[0].trim(),
													hash[1].trim());
										}
									}
								}
							}
						}
						// Entries are removed from hash.video as they finish, so the ones left are
						// the pending ones. Example: count 10 with 4 entries left gives
						// xiazaicount 6.
						xiazaicount = count - downloaderHashMap.size();

					} else {
						file = new File(pathName + "/output1.m3u8");
						// With no usable playlist, the whole directory is cleared before the
						// playlist is fetched again.
						if (!file.exists() || file.length() == 0) {
							ZYFileUtils.DeleteSubFile(new File(pathName));
							String outPut1m3u8Url = "";
							int videoDefinitionValue = TGConfig.getVideoDefinitionValue();


							// At definition 2 or 3, TsTopUrl already names the playlist. Otherwise
							// the playlist is low.m3u8 under TsTopUrl.
							if (videoDefinitionValue == 2 || videoDefinitionValue == 3) {
								outPut1m3u8Url = downloadDomain + TsTopUrl;
							} else {
								outPut1m3u8Url = downloadDomain + TsTopUrl + "/low.m3u8" ;
							}

							// The numbers are passed as strings, so MessageFormat prints the
							// timestamp's plain digits after the user id.
							outPut1m3u8Url = MessageFormat.format (
									"{0}?app=android&ukey={1}{2}",
									outPut1m3u8Url,
									String.valueOf(TGConfig.getUserTableId()),
									String.valueOf(System.currentTimeMillis()));

							DebugUtil.i(TraceTAG,"output1.m3u8的url " + outPut1m3u8Url);
							IsOk = false;
							// This repeats the request until GetDownloadFile sets IsOk, which
							// happens only after the whole body is written, or the download stops.
							while (!IsOk && currStatus == DOWNLOAD) {
								GetDownloadFile(pathName,
										outPut1m3u8Url,
										"output1.m3u8", "");
							}
							// Reached when the loop ended because the status changed. Nothing
							// further is prepared.
							if (!IsOk) {
								return;
							}
							downloadFileString = ";";
							// At definition 2 or 3, each outputN.ts reference is prefixed with
							// TsTopUrl's directory, so the segment pattern below matches full
							// paths.
							if (videoDefinitionValue == 2 || videoDefinitionValue == 3) {
								String str = ZYFileUtils.ReadTxtFile(pathName + "/output1.m3u8");
								Pattern pattern = Pattern
										.compile("output\\d+.ts");// 匹配的模式
								Matcher m = pattern.matcher(str);
								String path ="";
								while (m.find()) {
									 path = TsTopUrl.substring(0, TsTopUrl.lastIndexOf("/"))+ File.separator +m.group();
									str = str.replace(m.group(),path);
								}
								ZYFileUtils.WriteEmptyTxtFile(str, pathName+ "/output1.m3u8");
							}

						}


						String matchKeyFilePath;
						String output1m3u8FileStr = ZYFileUtils
								.ReadTxtFile(pathName + "/output1.m3u8");

						// An empty playlist, or one without EXT-X-ENDLIST, causes the directory to
						// be cleared and start() to queue a new task. That task runs after this
						// one returns.
						if (output1m3u8FileStr.length() == 0) {
							ZYFileUtils.DeleteSubFile(new File(pathName));
							start();
							return;
						}
						if (!output1m3u8FileStr.contains("EXT-X-ENDLIST")) {
							ZYFileUtils.DeleteSubFile(new File(pathName));
							start();
							return;
						}

						if (output1m3u8FileStr.length() > 0) {
							DebugUtil.i(TraceTAG,"创建hash文件");
							Pattern pattern = Pattern
									.compile("(?<=\")" + ".*?.key(?=\")");// 匹配的模式
							Matcher m = pattern.matcher(output1m3u8FileStr);
							if (m.find()) {
								DebugUtil.i(TraceTAG,"找到key文件");
								// The key is stored at one fixed path in inner storage, so it is
								// fetched only when that file is absent.
								matchKeyFilePath = (TGConfig
										.getinnerStorage()
										+ "/" + "mykey.key");
								DebugUtil.i(TraceTAG,TGConfig.getinnerStorage()
										+ "/" + "mykey.key");
								File keyFile;
								keyFile = new File(matchKeyFilePath);
								String downloadkeyurl = "";
								if (!keyFile.exists()) {
									// Absolute key URLs are used as they are, and relative ones
									// get downloadDomain prefixed.
									if (m.group().startsWith(
											TGConfig.getSiteDownProtocolValue() + "://")) {

										downloadkeyurl = m.group();
									} else {

										downloadkeyurl = downloadDomain + m.group();
									}

									DebugUtil.e(TraceTAG,"downloadkeyurl ====> " + downloadkeyurl);
									// Like the playlist, the key is requested until it is written
									// or the download stops.
									IsOk = false;
									while (!IsOk && currStatus == DOWNLOAD) {
										GetDownloadFile(
												TGConfig.getinnerStorage(),
												downloadkeyurl ,
												"mykey.key", "");
									}
									if (!IsOk) {
										return;
									}

								}
								// Points the playlist at the local key so playback reads it from
								// storage.
								output1m3u8FileStr = output1m3u8FileStr
										.replace(
												m.group(),
												TGConfig.getinnerStorage()
														+ "/" + "mykey.key");
							}
							// The segment pattern follows the path layout written above: at
							// definition 2 or 3 a six-digit folder and two UUID folders before
							// outputN.ts, otherwise one UUID folder.
							if (TGConfig.getVideoDefinitionValue() == 2 || TGConfig.getVideoDefinitionValue() == 3) {
								pattern = Pattern
										.compile("[0-9]{6}/[a-f0-9]{8}(-[a-f0-9]{4}){3}-[a-f0-9]{12}/[a-f0-9]{8}(-[a-f0-9]{4}){3}-[a-f0-9]{12}/output\\d+.ts"); // 匹配的模式
							} else {
								pattern = Pattern
										.compile("[a-f0-9]{8}(-[a-f0-9]{4}){3}-[a-f0-9]{12}/output\\d+.ts"); // 匹配的模式
							}
							m = pattern.matcher(output1m3u8FileStr);
							// Each match gets a random UUID .ts name, which replaces it in the
							// playlist and is recorded in both the map and the hash string. count
							// grows from 0 here.
							while (m.find()) {
								count = count + 1;
								uuid = UUID.randomUUID();
								String key = uuid.toString() + ".ts";
								downloaderHashMap.put(m.group(), key);
								output1m3u8FileStr = output1m3u8FileStr
										.replace(m.group(), key);
								downloadFileString = downloadFileString
										+ m.group() + "," + key + ";";
							}
							// Prepending count gives the "count;remote,local;..." layout that the
							// resume branch parses.
							downloadFileString = count + downloadFileString;

							file = new File(pathName + "/output.m3u8");
							if(file.exists()){
								file.delete();
							}
							ZYFileUtils.WriteEmptyTxtFile(
									output1m3u8FileStr, pathName
											+ "/output.m3u8");
							// If output.m3u8 was not written, preparation restarts from scratch.
							if (!new File(pathName + "/output.m3u8").exists()) {
								start();
								return;
							}
							// 写那个hash文件
							ZYFileUtils.WriteEmptyTxtFile(downloadFileString,
									pathName + "/hash.video");
							if (zYTsDownloadListener != null) {

								// Reports an estimate of 600 KB per segment. Example: count 10
								// gives 614400 of 6144000.
								zYTsDownloadListener.handleProcess(
										600 * 1024L,
										count * 600 * 1024,
										TsTopUrl);

							}
						}
					}

					// 具体下载过程
					for (final Object obj : downloaderHashMap.keySet()) {
						final Object val = downloaderHashMap.get(obj);
						// Stops queuing segments once the download is paused, cancelled or padded.
						if (currStatus == WAIT || currStatus == PAUSE || currStatus == PADDING) {
							break;
						}
						// 下载一个文件
						IsOk = false;
						final String finalUrl ;
						// Definition 2/3 keys already hold the full path under the domain, while
						// other keys are relative to TsTopUrl.
						if (TGConfig.getVideoDefinitionValue() == 2 || TGConfig.getVideoDefinitionValue() == 3) {
							finalUrl = downloadDomain + obj ;
						} else {
							finalUrl = downloadDomain + TsTopUrl + File.separator + obj;
						}


						// obj is the remote path and becomes GetDownloadFile's key, while val is
						// the local file name.
						myThreadPool.execute(new Runnable() {
							@Override
							public void run() {
								// A failed segment is requested again until it is written or the
								// download stops.
								while (!GetDownloadFile(pathName, finalUrl , String.valueOf(val), String.valueOf(obj))
										&& currStatus == DOWNLOAD) {
								}
							}
						});
					}
				}
			});
		}
	}

	/**
	 * 根据url下载文件到指定目录，返回是否下载成功；中途暂停或取消时返回false
	 */
	private boolean GetDownloadFile(String fileDir, String downloadUrl,
									String outputFileName, String key) {
		// A stopped download fetches nothing, and the false result ends the callers' retry loops
		// because their status check also fails.
		if(currStatus == WAIT || currStatus == PAUSE || currStatus == PADDING ){
			return false;
		}
		// Cleared here so that the result is this file's, not an earlier one's.
		IsOk = false;
		OutputStream output = null;
		URL url = null;
		InputStream input = null;
		HttpURLConnection httpConnection = null;
		try {
			// Key URLs are requested without the app and ukey query that every other request gets.
			if(downloadUrl.endsWith(".key")){
				url = new URL(downloadUrl);

			}else {

				String downUrl = MessageFormat.format (
						"{0}?app=android&ukey={1}{2}",
						downloadUrl
						, String.valueOf(TGConfig.getUserTableId())
						, String.valueOf(System.currentTimeMillis()));

				url = new URL(downUrl);
			}

			httpConnection = (HttpURLConnection) url
					.openConnection();
			httpConnection.setRequestMethod("GET");
			httpConnection.setRequestProperty("Content-type", "text/html");
			httpConnection.setRequestProperty("Accept-Charset", "utf-8");
			httpConnection.setRequestProperty("contentType", "utf-8");
			File file = new File(fileDir);
			if (!file.exists()) {
				DebugUtil.i(TraceTAG,fileDir + "文件夹不存在");
				// mkdir creates only the last directory level.
				file.mkdir();
			}
			// 如果文件已经存在了，我先删除一下
			File destFile = new File(fileDir + "/" + outputFileName);
			// Deleting first means a file left by an interrupted attempt is never appended to.
			if (destFile.exists()) {
				destFile.delete();
			}
			input = httpConnection.getInputStream();

			destFile.createNewFile();
			output = new FileOutputStream(destFile);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = input.read(buffer)) != -1) {
				// Stopping mid-stream leaves a partial file and returns false. The finally block
				// closes the streams.
				if(currStatus == WAIT || currStatus == PAUSE || currStatus == PADDING  ){
					return false;
				}
				output.write(buffer, 0, len);
			}


			output.flush();
			output.close();
			IsOk = true;

			// Only segment downloads pass a key. Playlist and key-file downloads skip the
			// bookkeeping.
			if (!TextUtils.isEmpty(key)) {
				// Removes this segment's "remote,local;" entry and rewrites hash.video, so a later
				// start() resumes with only the pending segments.
				downloadFileString = downloadFileString.replace(key + ","
						+ outputFileName + ";", "");
				ZYFileUtils.WriteEmptyTxtFile(downloadFileString, fileDir
						+ "/hash.video");
				xiazaicount = xiazaicount + 1;
				if (zYTsDownloadListener != null) {

					// Progress is an estimate of 500 KB per finished segment.
					zYTsDownloadListener.handleProcess(
							xiazaicount * 500 * 1024, count * 500 * 1024,
							TsTopUrl);
				}
				// A cancelled download (WAIT) never reports FINISH.
				if(currStatus != WAIT){
					// FINISH is reported once xiazaicount reaches count. Example: with count
					// 10, the tenth recorded segment triggers it.
					if(xiazaicount >= count){
						currStatus = FINISH;
						if(zYTsDownloadListener != null){
							zYTsDownloadListener.handleStatus(TsTopUrl,FINISH);
						}
					}
				}
			}
		} catch (MalformedURLException e) {

		} catch (IOException e) {
		} finally {
			// 关闭文件流
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}

		return IsOk;
	}

	// 传入第一步的url，获取路径
	protected List<String> getBasUrl(String url) {
		String http = "";
		List<String> list = new ArrayList<String>();
		int index0 = url.indexOf("://");
		if (index0 != -1) {
			http = url.substring(0, index0 + 3);
			url = url.substring(index0 + 3);
		}
		int index1 = url.indexOf("/");
		if (index1 != -1) {
			String Top = url.substring(0, index1 + 1);
			Top = http + Top;
			url = url.substring(index1 + 1);
			list.add(Top);
			list.add(url);
		}
		return list;
	}


	/**
	 * Only sets the status and reports it. Queued segment tasks continue, but work already stopped
	 * resumes only through start().
	 */
	public void resume() {
		currStatus = DOWNLOAD ;
		if(zYTsDownloadListener != null){
			zYTsDownloadListener.handleStatus(TsTopUrl,currStatus);
		}
	}

	/**
	 * The listener is dropped first, so no callbacks follow. WAIT stops the HLS loops, and any
	 * MP4Downloader task is paused.
	 */
	public void cancel() {
		zYTsDownloadListener = null;

		currStatus = WAIT;

		MP4Downloader.getInstance().pause(TsTopUrl,DestDir.getAbsolutePath(),className);
	}

	/**
	 * The hooks only delegate to ThreadPoolExecutor.
	 */
	private class MyThreadPool extends ThreadPoolExecutor {
		private MyThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
			super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		}

		@Override
		protected void beforeExecute(Thread t, Runnable r) {
			// 执行任务前的处理
			super.beforeExecute(t, r);
		}

		@Override
		protected void afterExecute(Runnable r, Throwable t) {
			// 已执行完毕处理
			super.afterExecute(r, t);
		}

		@Override
		protected void terminated() {
			// 执行完毕
			super.terminated();
		}

	}

	/**
	 * Receives callbacks for .mp4 downloads started through MP4Downloader.
	 */
	private FileDownloadListener downloadListener = new FileDownloadListener() {
		@Override
		protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

		}

		@Override
		protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
			DebugUtil.i(TraceTAG,"下载进度 " + soFarBytes + "===" + totalBytes);
			// Reads the listener once, so a concurrent cancel() that clears it cannot cause a null
			// call between the check and the call.
			ZYTsDownloadListener l = zYTsDownloadListener;
			if (l != null) {
				l.handleProcess(soFarBytes,totalBytes,TsTopUrl);
			}
		}

		@Override
		protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		}

		@Override
		protected void completed(BaseDownloadTask task) {
			DebugUtil.i(TraceTAG,"下载完成了");

			ZYTsDownloadListener l = zYTsDownloadListener;
			if (l != null) {
				l.handleStatus(TsTopUrl,FINISH);
			}
		}

		@Override
		protected void error(BaseDownloadTask task, Throwable e) {
			// Errors are only logged. No status is reported.
			DebugUtil.i(TraceTAG,"下载错误 " + e.getMessage());

		}

		@Override
		protected void warn(BaseDownloadTask task) {

		}
	};
}
