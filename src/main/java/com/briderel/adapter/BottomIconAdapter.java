/*
 * Stores the icon list, downloaded bitmaps and UserUtils, and hands each cell to
 * LotteryExtraAdapter.iconView with its position as index, so bitmaps must line up with list
 * positions and missing ones fall back to the shared default icons.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briderel.contansts.FormatSettingManager;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/** The footer grid of the lottery hall: the same 7 format icons as the top grid, opened alike. */
public class BottomIconAdapter extends BaseAdapter {
    private final Context context;
    private List<FormatIconDataBean> formatIcons = new ArrayList<FormatIconDataBean>();
    private Bitmap[] iconBitmaps;
    private UserUtils userUtils;

    public BottomIconAdapter(Context context) {
        this.context = context;
    }

    public void setFormatIcons(List<FormatIconDataBean> formatIcons) {
        // Null becomes an empty list, so getCount returns 0 instead of throwing.
        this.formatIcons = formatIcons == null ? new ArrayList<FormatIconDataBean>() : formatIcons;
    }

    public void setHelpers(UserUtils userUtils, FormatSettingManager formatSettingManager, PublicMethod publicMethod) {
        // Only the UserUtils is kept; openIcon calls its isLogin for login-gated links, so this
        // must run before such an icon is tapped.
        this.userUtils = userUtils;
    }

    public void setIconBitmaps(Bitmap[] bitmaps) {
        this.iconBitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return formatIcons.size();
    }

    @Override
    public Object getItem(int position) {
        return formatIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is built on every call; convertView is not reused.
        return LotteryExtraAdapter.iconView(context, formatIcons.get(position), iconBitmaps, position, userUtils);
    }
}
