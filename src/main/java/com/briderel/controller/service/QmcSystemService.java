/*
 * Sends the system requests through QmcBaseService.send and turns their answers into work for the
 * registered QmcSystemListener objects. The formatIcons answer goes to a background thread, which
 * downloads each image into its FormatSettingManager path. Control then returns to the main
 * thread, where the list is stored before any listener is told, so a listener that reads
 * FormatSettingManager sees the new list. queryConfig hands its answer straight to the listeners.
 * loadHeadImage skips send and fetches with OkHttp directly. Listeners are looked up inside
 * deliver, so one registered after a call but before its answer still hears it.
 */
package com.briderel.controller.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.FileUtils2;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import imagecache.ImageCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import callback.QmcSystemListener;

/** The server's settings and the hall's format icons. No screen listens for its errors. */
public class QmcSystemService extends QmcBaseService {
    /**
     * Injected; every request of this class except the head picture goes out through it via send.
     */
    @Inject
    HttpCommonInterface httpCommonInterface;
    /**
     * Receives the icon list only after all of that list's downloads have ended.
     */
    @Inject
    FormatSettingManager formatSettingManager;

    /**
     * All results below reach every registered QmcSystemListener, not only the caller; the
     * requestTag passed back is what lets a listener pick out its own calls.
     */
    public void registerSystemListener(QmcSystemListener listener) {
        addListener(listener);
    }

    /**
     * Same path as requestBottomIcons; only the location field differs.
     */
    public void requestTopIcons(String requestTag, Context context) {
        requestFormatIcons("top", requestTag, context);
    }

    public void requestBottomIcons(String requestTag, Context context) {
        requestFormatIcons("bottom", requestTag, context);
    }

    /**
     * The hall's format icons of a location: their images are fetched into the icon cache, then the
     * list is stored in FormatSettingManager and the listeners hear onFormatIconsUpdated. A failed
     * image leaves its file missing, so the hall keeps its default icons.
     */
    private void requestFormatIcons(String location, String requestTag, final Context context) {
        // Location is the only field; the two public callers pass "top" or "bottom".
        JSONObject fields = new JSONObject();
        fields.put("location", location);
        send(httpCommonInterface, "system", "formatIcons", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // A null or empty parse ends here with no download, no store and no
                // onFormatIconsUpdated, so the previous icon list stays in place.
                final List<FormatIconDataBean> icons = JsonUtils.parseList(bean.getResult(), FormatIconDataBean.class);
                if (icons == null || icons.isEmpty()) {
                    return;
                }
                // The worker keeps only the application context, so it holds no reference to the
                // caller's context, which may be a screen, while the downloads run.
                final Context appContext = context.getApplicationContext();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Downloads run one after another; a failed icon does not stop the loop,
                        // and the next one is still tried.
                        for (FormatIconDataBean icon : icons) {
                            download(icon.getImageUrl(), FormatSettingManager.iconFile(appContext, icon));
                        }
                        // Posting to the main looper puts the store and the callbacks on the UI
                        // thread, after every download has ended, whether it worked or not;
                        // listeners are told even if every image failed.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                formatSettingManager.setFormatIcons(icons);
                                for (QmcSystemListener listener : listeners(QmcSystemListener.class)) {
                                    listener.onFormatIconsUpdated();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Copies the URL's bytes into file in 4096-byte chunks. A null file leaves nowhere to write,
     * so nothing is fetched. Any exception, such as a bad URL or a broken read, deletes the target
     * so no half-written file remains.
     */
    private static void download(String url, String file) {
        if (file == null) {
            return;
        }
        File target = new File(file);
        try {
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            target.delete();
        }
    }

    /** A server text setting; the answer's result is {key, value}. */
    public void queryConfig(String configKey, final String requestTag) {
        // Goes out as system/config with the key as its only field;
        // UserConfigInfoService.queryPhoneTimeSet sends the same request but answers through
        // another callback.
        JSONObject fields = new JSONObject();
        fields.put("key", configKey);
        send(httpCommonInterface, "system", "config", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // Every answer goes to onTransferChannelResult whatever the key, so listeners tell
                // configs apart by requestTag.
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
        // Resolved on the calling thread before the worker starts. File names are appended by
        // plain concatenation, so the path must end with a separator.
        final String dir = FileUtils2.getFilePath(context, headPicDir);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(headPicUrl).build()).execute();
                    final byte[] bytes = response.body().bytes();
                    // An unsuccessful status returns before anything is deleted, so the old
                    // picture stays on disk and in the view.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // Every file in the directory is removed first, so after a good write head.png
                    // is the only file there.
                    for (String name : FileUtils2.listFileNames(dir)) {
                        FileUtils2.deleteFile(dir + name);
                    }
                    FileOutputStream out = new FileOutputStream(dir + "head.png");
                    out.write(bytes);
                    out.close();
                    // Decoded off the UI thread; only setImageBitmap is posted back to the view's
                    // thread.
                    final Bitmap bitmap = ImageCache.getInstance().getBitmap(dir + "head.png");
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null bitmap leaves whatever the view already shows.
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any network or disk failure is only logged; the view stays as it was and no
                    // listener is told.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
