/*
 * Gives out one lazily created shared instance. It reads the logged-in user from preferences,
 * hands out fixed lists of option labels, and turns an image content URI into Base64 PNG text.
 */
package com.talvalix.healthyexercise.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.SPUtils;
import com.talvalix.healthyexercise.bean.UserBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class LocalData {
    private static LocalData localData;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static LocalData getInstance(){
        if(localData == null) localData = new LocalData();
        return localData;
    }


    public UserBean.UserInfo getUser(){
        Object user = SPUtils.getParam("RLUserInfo", "");
        UserBean.UserInfo loginInfo = null;
        // An empty stored string means no user, so null is returned; otherwise the stored JSON
        // text is parsed into UserInfo.
        if(!user.toString().isEmpty()) loginInfo = JsonUtil.fromJson(user.toString(), UserBean.UserInfo.class);
        return loginInfo;
    }

    /**
     * Each getter below clears and refills its own list field and returns that same object. A list
     * obtained earlier therefore changes in place on the next call to the same getter.
     */
    List<String> ZXDKList = new ArrayList<>();

    public List<String> getZXDKList() {
        ZXDKList.clear();
        ZXDKList.add("1年");
        ZXDKList.add("2年");
        ZXDKList.add("3年");
        ZXDKList.add("4年");
        ZXDKList.add("5年");
        return ZXDKList;
    }

    List<String> FWTYPEList = new ArrayList<>();

    public List<String> getFWTYPEList() {
        FWTYPEList.clear();
        FWTYPEList.add("高层");
        FWTYPEList.add("小高层");
        FWTYPEList.add("多层");

        return FWTYPEList;
    }

    List<String> MFTYPEList = new ArrayList<>();

    public List<String> getMFTYPEList() {
        MFTYPEList.clear();
        MFTYPEList.add("首套房");
        MFTYPEList.add("二套房");
        MFTYPEList.add("三套房及以上");

        return MFTYPEList;
    }

    List<String> XINGZIList = new ArrayList<>();

    public List<String> getXINGZIList() {
        XINGZIList.clear();
        XINGZIList.add("普通住宅");
        XINGZIList.add("非普通住宅");
        return XINGZIList;
    }

    List<String> MFJTList = new ArrayList<>();

    public List<String> getMFJTIList() {
        MFJTList.clear();
        MFJTList.add("唯一住房");
        MFJTList.add("非唯一住房");
        return MFJTList;
    }

    List<String> FCZNXList = new ArrayList<>();

    public List<String> getFCZNXList() {
        FCZNXList.clear();
        FCZNXList.add("2年以内");
        FCZNXList.add("2年以上");
        return FCZNXList;
    }

    /**
     * Returns the image re-encoded as PNG and then as Base64 text with no line breaks. Returns
     * null when the stream cannot be opened or read, or holds no image that can be decoded.
     */
    public String getImageAsBase64FromUri(Context context, Uri imageUri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
            // decodeStream returns null rather than throwing when the data is not a decodable
            // image.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 is ignored and every decoded pixel is
            // kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // The basic encoder of java.util.Base64 emits one line with no wrapping.
            return Base64.getEncoder().encodeToString(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs on every exit, including the early null return, so the opened stream is
            // always closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
