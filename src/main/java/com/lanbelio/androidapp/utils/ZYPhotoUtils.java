package com.lanbelio.androidapp.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.lanbelio.androidapp.R;

import java.io.File;

/**
 * Both pickers allow exactly one image and deliver it to the activity's onActivityResult with
 * request code PictureConfig.CHOOSE_REQUEST.
 */
public class ZYPhotoUtils {
    private static final int themeId = R.style.picture_white_style;

    /**
     * Crops to a 1:1 circle of 300x300 and compresses images of 50 KB or more.
     */
    public static void Photo(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式:themeId
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮 是否可调用相机拍照
                .enableCrop(true)// 是否开启剪裁 和showCropFrame() 、showCropGrid() 、circleDimmedLayer() 配合使用
                .compress(true)// 是否压缩
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)//裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .cropWH(300, 300)// 裁剪宽高
                .cropCompressQuality(90)// 裁剪压缩质量
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * No cropping, so the crop flags below have no effect. Only images of 400 KB or more are
     * compressed.
     */
    public static void PhotoExam(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式:themeId
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮 是否可调用相机拍照
                .enableCrop(false)// 是否开启剪裁 和showCropFrame() 、showCropGrid() 、circleDimmedLayer() 配合使用
                .compress(true)// 是否压缩
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .cropCompressQuality(90)// 裁剪压缩质量
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 删除目录下的所有文件
     */
    public static void deleteAllFiles(File path) {
        File[] files = path.listFiles();
        if (files != null){
            for (File file:files){
                if (file.isDirectory()){
                    deleteAllFiles(file);
                    try{
                        file.delete();
                    }catch (Exception e){ }
                }else if (file.exists()){
                    // On a plain file, listFiles returns null, so this call does nothing before
                    // the delete.
                    deleteAllFiles(file);
                    // An exception on one entry does not stop the loop.
                    try{
                        file.delete();
                    }catch (Exception e){ }
                }
            }
        }
    }
}
