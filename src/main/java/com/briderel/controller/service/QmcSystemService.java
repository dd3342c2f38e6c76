package com.briderel.controller.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.briderel.util.FileUtils2;
import com.google.inject.Inject;

import java.io.FileOutputStream;

import imagecache.ImageCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import callback.QmcSystemListener;

/** The server's settings and the hall's format icons. No screen listens for its errors. */
public class QmcSystemService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerSystemListener(QmcSystemListener listener) {
        addListener(listener);
    }

    /** A server text setting; the answer's result is {key, value}. */
    public void queryConfig(String configKey, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("key", configKey);
        send(httpCommonInterface, "system", "config", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (QmcSystemListener listener : listeners(QmcSystemListener.class)) {
                    listener.onTransferChannelResult(bean, requestTag);
                }
            }
        });
    }

    /**
     * Downloads the user's head picture into FileUtils2.getFilePath(context, headPicDir), replacing
     * the file there, and shows it in view. No callback.
     */
    public void loadHeadImage(final ImageView view, final String headPicDir, final String headPicUrl, final Context context) {
        final String dir = FileUtils2.getFilePath(context, headPicDir);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(headPicUrl).build()).execute();
                    final byte[] bytes = response.body().bytes();
                    if (!response.isSuccessful()) {
                        return;
                    }
                    for (String name : FileUtils2.listFileNames(dir)) {
                        FileUtils2.deleteFile(dir + name);
                    }
                    FileOutputStream out = new FileOutputStream(dir + "head.png");
                    out.write(bytes);
                    out.close();
                    final Bitmap bitmap = ImageCache.getInstance().getBitmap(dir + "head.png");
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
