/*
 * Static helpers that read text files into strings, write text by overwriting or appending, count
 * files in a directory and delete files or directory trees. Reading goes line by line through a
 * BufferedReader using the platform default charset, and joins the lines back with \n. readFile
 * builds on readToBuffer and throws on I/O failure, while ReadTxtFile logs through DebugUtil and
 * returns whatever it has read. Both writers use RandomAccessFile and swallow every exception.
 * Deletion recurses depth-first, so each directory is emptied before it is deleted.
 */
package com.lanbelio.androidapp.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class ZYFileUtils {

    /**
     * Appends each line of the file to buffer, followed by \n. readLine strips \n, \r or \r\n, so
     * "a\r\nb" becomes "a\nb\n". An empty file appends nothing, and the buffer is not cleared
     * first.
     */
    public static void readToBuffer(StringBuffer buffer, String filePath) throws IOException {
        InputStream is = new FileInputStream(filePath);
        String line; // 用来保存每行读取的内容
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        line = reader.readLine(); // 读取第一行
        while (line != null) { // 如果 line 为空说明读完了
            buffer.append(line); // 将读到的内容添加到 buffer 中
            buffer.append("\n"); // 添加换行符
            line = reader.readLine(); // 读取下一行
        }
        reader.close();
        is.close();
    }

    /**
     * Joins lines the same way as readToBuffer but never throws. A directory or a missing file is
     * logged and yields "", and a read error partway through returns the lines read before it.
     */
    public static String ReadTxtFile(String strFilePath) {
        String path = strFilePath;
        String content = ""; // 文件内容字符串
        // 打开文件
        File file = new File(path);
        // 如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            DebugUtil.e("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                try {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    // 分行读取
                    while ((line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                } finally {
                    // Runs even when readLine throws, so the file is released before the catch
                    // blocks log the error.
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                DebugUtil.e("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                DebugUtil.e("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * 写TXT文本文件(先删除原文件，再写入新内容)
     * @param str 内容
     * @param filePath 完整路径包括文件名
     */
    public static void WriteEmptyTxtFile(String str, String filePath){
        try {
            File file = new File(filePath);
            // Deleting first matters because writing at offset 0 into an existing file only
            // overwrites its leading bytes, and any old content longer than str would otherwise
            // remain after it. Any exception is caught and ignored, so callers get no signal that
            // the write failed.
            if (file.exists()){
                file.delete();
            }
            if (!file.exists()){
                file.createNewFile();
            }
            RandomAccessFile mRandomFile = new RandomAccessFile(file, "rw");
            mRandomFile.seek(0);//跳过到第一行
            mRandomFile.write(str.getBytes());
            mRandomFile.close();
        }catch (Exception e){

        }
    }

    /**
     * 写TXT文本文件(追加到原文件末尾)
     * @param str 内容
     * @param filePath 完整路径包括文件名
     */
    public static void WriteTxtFile(String str, String filePath){
        String path = filePath;
        // Each call adds one line, str plus \n, written at the current file length. Calls with "a"
        // then "b" leave "a\nb\n" after any earlier content. Exceptions are ignored, as in
        // WriteEmptyTxtFile.
        String content = str + "\n";
        try {
            File f = new File(path);
            if (!f.exists()) {
                f.createNewFile();
            }
            RandomAccessFile raf = new RandomAccessFile(f,"rw");
            raf.seek(f.length());
            raf.write(content.getBytes());
            raf.close();
        } catch (Exception e) {

        }
    }

    /**
     * Unlike ReadTxtFile, a missing file or a read error reaches the caller as an IOException.
     */
    public static String readFile(String filePath) throws IOException {
        StringBuffer bufferContent = new StringBuffer();
        readToBuffer(bufferContent, filePath);
        String content = bufferContent.toString();
        return content;
    }

    /*
     * 统计目录下的文件数量
     */
    public static int getFile(String path) {
        // path must list as a directory, because listFiles returns null otherwise and files.length
        // is read directly. Only files directly in path are counted: a folder holding two files
        // and a subfolder with five files returns 2.
        File f = new File(path);
        File[] files = f.listFiles();// 列出所有文件
        int count = 0;
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {// 判断是文件还是文件夹
                files[i].toString().substring(
                        7,
                        files[i].toString().length());// 获得文件名
                count++;
            } else {
                getFile(files[i].toString());// 递归
            }
        }
        return count;
    }

    /*
     * 文件夹子目录文件的删除
     */
    public static void DeleteSubFile(File file){
        // Empties a directory but keeps the directory itself, deleting each child through
        // DeleteFile. A plain file passed in is deleted itself.
        if (!file.exists()){
            return;
        }
        if(file.isFile()){
            file.delete();
        }else if(file.isDirectory()){
            File[] files=file.listFiles();
            if (files==null||files.length==0){
                return;
            }
            for(File file1:files){
                DeleteFile(file1);
            }
        }
    }

    /*
     * 文件或文件夹的删除
     */
    public static void DeleteFile(File file){
        // Children are removed before their directory because File.delete fails on a non-empty
        // directory. Failed deletes are not reported, and a directory whose listFiles returns null
        // is simply deleted directly.
        if (!file.exists()){
            return;
        }
        if(file.isFile()){
            file.delete();
        }else if(file.isDirectory()){
            File[] files=file.listFiles();
            if (files==null||files.length==0){
                file.delete();
            }else {
                for(File file1:files){
                    DeleteFile(file1);
                }
                file.delete();
            }
        }
    }
}
