/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection, one part per queued item.
 * Callers chain addParam and addFile or addImageFile, optionally setUploadListener, then call
 * upload for a blocking request or asynUpload to run it on a shared thread pool. uploadFile writes
 * every part header into one leading block and streams the file named by the first file item after
 * it. It then writes the closing boundary and reports progress, the response body or failure
 * through the listener. Queued items stay in the instance and are not cleared after sending.
 */
package com.gensee.utils.upload;

import android.util.Log;

import com.gensee.utils.GenseeLog;
import com.gensee.utils.StringUtil;
import com.gensee.utils.ThreadPool;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileUploader {
    private static final String TAG = "FileUploader";
    public static final String NAME_IMAGEKEY = "imageKey";
    public static final String NAME_FILE = "file";
    private static final int TIME_OUT = 60 * 1000;
    private static final String CHARSET = "utf-8";
    /**
     * Random per instance, so every upload from the same uploader uses the same separator; it also
     * goes into the request Content-Type.
     */
    String boundary = UUID.randomUUID().toString();
    String prefix = "--";
    String line_end = "\r\n";
    String content_type = "multipart/form-data";
    private OnUploadListener listener;

    /**
     * Text part: name k with value v gives two dashes and the boundary, CRLF, the
     * Content-Disposition line, a blank line, v, CRLF.
     */
    private String getStringValue(String name, String value) {
        StringBuffer sb = new StringBuffer();
        sb.append(prefix).append(boundary).append(line_end);
        sb.append("Content-Disposition: form-data; name=\"" + name + "\"" + line_end);
        sb.append(line_end).append(value).append(line_end);
        return sb.toString();
    }

    /**
     * Header only, ending in a blank line; uploadFile writes the raw file bytes right after it,
     * then a CRLF closes the part. contentType already carries the "Content-Type: " prefix, so it
     * is appended as is.
     */
    private String getFileValue(String name, String fileName, String contentType) {
        StringBuffer sb = new StringBuffer();
        sb.append(prefix).append(boundary).append(line_end);
        sb.append("Content-Disposition: form-data; name=\"" + name + "\"; " +
                "filename=\"" + fileName + "\"" + line_end);
        if (null != contentType) {
            sb.append(contentType + line_end);
        }
        sb.append(line_end);
        return sb.toString();
    }

    private List<UploadItem> items;

    /**
     * Created lazily; the same list collects items for every later upload call.
     */
    private List<UploadItem> getItems() {
        if (null == items) {
            items = new ArrayList<UploadItem>(1);
        }
        return items;
    }

    public FileUploader addFile(String name, File file) {
        return addImageFile(name, file, "application/octet-stream; charset=uft-8");
    }

    /**
     * The subtype comes from the extension only when the name splits into exactly two parts on
     * dots: photo.jpg gives image/jpg, while photo or a.b.jpg fall back to image/png.
     */
    public FileUploader addImageFile(String name, File file) {
        String[] fileNameArr = file.getName().split("\\.");
        return addImageFile(name, file, "image/" + ((null != fileNameArr && fileNameArr.length == 2) ? fileNameArr[1] : "png"));
    }

    public FileUploader addImageFile(String name, File file, String type) {
        UploadItem uploadItem = new UploadItem();
        uploadItem.setName(name);
        uploadItem.setValue(file.getAbsolutePath());
        // The type tag decides how uploadFile writes the item: FILE_TYPE values are paths and
        // VALUE_TYPE values are text.
        uploadItem.setType("FILE_TYPE");
        uploadItem.setContentType("Content-Type: " + type);
        getItems().add(uploadItem);
        return this;
    }

    public FileUploader addParam(String name, String value) {
        String tmpValue = value;
        // The imageKey value gets the current Unix time in seconds appended, so abc becomes abc_
        // followed by that number.
        if (NAME_IMAGEKEY.equals(name)) {
            tmpValue += "_" + System.currentTimeMillis() / 1000;
        }
        UploadItem uploadItem = new UploadItem();
        uploadItem.setName(name);
        uploadItem.setValue(tmpValue);
        uploadItem.setType("VALUE_TYPE");
        // Params go to the front so every text part precedes the file headers; the file bytes are
        // written after the whole header block, so the file's header must come last.
        getItems().add(0, uploadItem);
        return this;
    }

    public String upload(String uploadURL) {
        return uploadFile(getItems(), uploadURL);
    }

    /**
     * The returned body is dropped, so the listener is the only way to see the outcome, and its
     * callbacks run on the pool thread.
     */
    public void asynUpload(final String uploadUrl) {
        ThreadPool.getExecutorService().submit(new Runnable() {

            @Override
            public void run() {
                upload(uploadUrl);
            }
        });
    }

    /**
     * Returns the response body on HTTP 200, otherwise an empty string; with no items it returns
     * before opening any connection.
     */
    public String uploadFile(List<UploadItem> items, String uploadURL) {
        uploadURL = getReqUrl(uploadURL);
        String result = "";
        if (null == items || items.size() <= 0) {
            return result;
        }
        try {
            URL url = new URL(uploadURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", content_type + ";boundary=" + boundary);
            File file = null;// 查找文件参数
            // Only the first file item's path is used as the data source.
            for (UploadItem item : items) {
                if (item.getType().equals("FILE_TYPE")) {
                    file = new File(item.getValue());
                    break;
                }
            }
            // A missing file ends the call with an empty result and a log entry, without calling
            // onFail.
            if (null == file || !file.exists()) {
                GenseeLog.e(TAG, "uploadfile file is not exist! file:" + file + ",upload url:" + uploadURL);
                return result;
            }
            Log.i(TAG, "uploadfile start......");
            StringBuffer sb = new StringBuffer();
            for (UploadItem item : items) {
                if (item.getType().equals("VALUE_TYPE")) {
                    sb.append(getStringValue(item.getName(), item.getValue()));
                } else if (item.getType().equals("FILE_TYPE")) {
                    String fileName = file.getName();
                    sb.append(getFileValue(item.getName(), fileName, item.getContentType()));
                }
            }
            // Lengths are counted in bytes after encoding with the platform default charset, not
            // in characters.
            byte[] start = sb.toString().getBytes();
            byte[] end = line_end.getBytes();
            byte[] end_data = (prefix + boundary + prefix + line_end).getBytes();
            // Example: a 200-byte header block, a 1000-byte file, 2 bytes of CRLF and a 42-byte
            // closing line (two dashes, the 36-character UUID, two dashes, CRLF) give 1244.
            long contentLenght = start.length + end_data.length + file.length() + end.length;
            conn.setRequestProperty("Content-Length", contentLenght + "");
            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            long curUploadBytes = 0;
            outStream.write(start);
            curUploadBytes += start.length;
            // Progress is reported after the header block, after each chunk of up to 1024 bytes
            // and after the CRLF; the closing line is counted but only reported by the final call
            // on success.
            updateProgress(curUploadBytes, contentLenght);
            InputStream is = new FileInputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                    curUploadBytes += len;
                    updateProgress(curUploadBytes, contentLenght);
                }
            } catch (IOException e) {
                // Only a failure while copying the file drops the connection here; the rethrown
                // exception then reaches the outer handler, which calls onFail.
                conn.disconnect();
                throw e;
            } finally {
                is.close();
            }
            outStream.write(end);
            curUploadBytes += end.length;
            updateProgress(curUploadBytes, contentLenght);
            outStream.write(end_data);
            curUploadBytes += end_data.length;
            // A mismatch means the file's size changed between length() and reading; the request
            // is still sent and only a warning is logged.
            if (contentLenght != curUploadBytes) {
                GenseeLog.w("it maybe upload error by that contentLenght = "
                        + contentLenght + " " + "curUploadBytes = " + curUploadBytes);
            }
            outStream.flush();
            int res = conn.getResponseCode();
            if (res == 200) {
                // Completion is reported only once the server has answered 200.
                updateProgress(contentLenght, contentLenght);
                InputStream in = null;
                InputStreamReader reader = null;
                BufferedReader br = null;
                try {
                    in = conn.getInputStream();
                    reader = new InputStreamReader(in);
                    br = new BufferedReader(reader);
                    StringBuffer response = new StringBuffer();
                    String readLine = null;
                    // Lines are joined without separators, so a multi-line body comes back as one
                    // line.
                    while ((readLine = br.readLine()) != null) {
                        response.append(readLine);
                    }
                    result = response.toString();
                    if (listener != null) {
                        listener.onUpload(result);
                    }
                } catch (Exception e) {
                    // A failure while reading the body, or one thrown from onUpload, calls onFail;
                    // in the latter case result already holds the body and is still returned.
                    e.printStackTrace();
                    uploadFail();
                } finally {
                    if (br != null) {
                        br.close();
                    }
                    if(reader != null){
                        reader.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                }
                GenseeLog.i(TAG, "uploadfile result = " + result);
            } else {
                GenseeLog.i(TAG, "uploadfile getResponseCode = " + res);
                uploadFail();
            }
        } catch (MalformedURLException e) {
            // Each outer failure path logs and calls onFail, returning whatever result held,
            // normally the empty string.
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (IOException e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        } catch (Exception e) {
            e.printStackTrace();
            GenseeLog.w(TAG, e);
            uploadFail();
        }
        return result;

    }

    private void updateProgress(long uploadedBytes, long totalBytes) {
        if (null != listener) {
           listener.onProgress(uploadedBytes, totalBytes);
        }
    }

    private void uploadFail() {
        if (listener != null) {
            listener.onFail();
        }
    }

    // ======================== api ===========================

    public FileUploader setUploadListener(OnUploadListener listener){
        // Returns this so it can be chained with the add methods.
        this.listener = listener;
        return this;

    }


    //------------- 接口 -----------

    public interface OnUploadListener{
        /**
         * Receives the response body of a 200 reply.
         */
        public void onUpload(String jsonString);

        public void onProgress(long curUploadBytes, long totalBytes);

        public void onFail();
    }


    /**
     * Overridable hook applied to the URL before connecting; by default it delegates to
     * StringUtil.fixScheme.
     */
    protected String getReqUrl(String urlStr){
        return StringUtil.fixScheme(urlStr);
    }


}
