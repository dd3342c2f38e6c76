/*
 * Supplies the lottery hall's shortcut icons: either a stored list, parsed from JSON in the
 * formatSetting store, or seven built-in icons built from two parallel arrays. setFormatIcons
 * writes the list that getFormatIcons later reads. loadIconBitmaps maps each icon's image address
 * to a file name in the icon cache folder and decodes it through ImageCache, leaving null for
 * icons without an image, such as all the built-in ones.
 */
package com.briderel.contansts;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.FileUtils2;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import imagecache.ImageCache;
import storage.ShellRW;

/**
 * The lottery hall's 7 format shortcut icons: the downloaded set (kept in formatSetting/formatIcons,
 * images in the icon cache folder) or the built-in default set.
 */
@Singleton
public class FormatSettingManager {
    /** Icon targets that need a login: 充值, 投注记录, 每日签到, 我的优惠券; other targets are web pages. */
    public static final String[] DEFAULT_TITLES = { "充值", "投注记录", "每日签到", "我的优惠券", "开奖公告", "中奖攻略", "活动中心" };
    /**
     * Parallel to DEFAULT_TITLES: entry i of each array forms one icon, so both must keep the same
     * length and order; the first four entries are target names, the rest web pages.
     */
    public static final String[] DEFAULT_LINKS = { "recharge", "betRecord", "signIn", "coupon",
            "https://m.mainsite.example/h5/drawNotice.html", "https://m.mainsite.example/h5/winGuide.html",
            "https://m.mainsite.example/h5/activities.html" };

    @Inject
    ShellRW shellRW;

    /** The current icons: the stored set, or the default set when none is stored. */
    public List<FormatIconDataBean> getFormatIcons() {
        List<FormatIconDataBean> icons = JsonUtils.parseList(shellRW.getString("formatSetting", "formatIcons", ""), FormatIconDataBean.class);
        // A null or empty parse result gives the built-in set, so callers never receive null or an
        // empty list.
        return icons == null || icons.isEmpty() ? getDefaultFormatIcons() : icons;
    }

    /** Stores a downloaded set (QmcSystemService). */
    public void setFormatIcons(List<FormatIconDataBean> icons) {
        // Replaces the whole stored list, overwriting any earlier one.
        shellRW.putString("formatSetting", "formatIcons", JSON.toJSONString(icons));
    }

    /** The built-in 7 icons. */
    public List<FormatIconDataBean> getDefaultFormatIcons() {
        List<FormatIconDataBean> icons = new ArrayList<FormatIconDataBean>();
        for (int i = 0; i < DEFAULT_TITLES.length; i++) {
            FormatIconDataBean icon = new FormatIconDataBean();
            icon.setTitle(DEFAULT_TITLES[i]);
            // Built-in icons have an empty image address, so iconFile gives null and no bitmap is
            // loaded for them.
            icon.setImageUrl("");
            icon.setLinkUrl(DEFAULT_LINKS[i]);
            icons.add(icon);
        }
        return icons;
    }

    /** One decoded cached image per icon; null where the image is missing. */
    public Bitmap[] loadIconBitmaps(Context context, List<FormatIconDataBean> icons) {
        // A null list gives an empty array rather than failing.
        Bitmap[] bitmaps = new Bitmap[icons == null ? 0 : icons.size()];
        for (int i = 0; i < bitmaps.length; i++) {
            String file = iconFile(context, icons.get(i));
            // Icons without an image address get null without touching the cache.
            bitmaps[i] = file == null ? null : ImageCache.getInstance().getBitmap(file);
        }
        return bitmaps;
    }

    /** The cache file of an icon's image (the last part of its address); null without an address. */
    public static String iconFile(Context context, FormatIconDataBean icon) {
        String url = icon.getImageUrl();
        if (url == null || url.isEmpty()) {
            return null;
        }
        // Only the text after the last '/' names the file, so an address ending in /img/charge.png
        // maps to the formatIcons folder plus charge.png; an address with no '/' is used whole,
        // because lastIndexOf returns -1 and the substring starts at 0. Two addresses ending in
        // the same name share one file.
        return FileUtils2.getFilePath(context, "/formatIcons/") + url.substring(url.lastIndexOf('/') + 1);
    }
}
