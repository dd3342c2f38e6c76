/*
 * Lays out one grid whose first TOP_IMAGE_COUNT positions are header pictures and whose remaining
 * positions are format icons, offset by that count. Icon cells are built by the static iconView
 * and taps resolve in the static openIcon, both also used by BottomIconAdapter. setContext must
 * run before getView, and icon taps rely on the injected userUtils for the login check.
 */
package com.briderel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * The top grid of the lottery hall: the 4 header images, then the 7 format icons. An icon whose
 * target needs a user (充值, 投注记录, 每日签到, 我的优惠券, login) opens UserLoginActivity for result
 * 1001-1004 (1000) when nobody is logged in; the hall opens the target on RESULT_OK.
 */
public class LotteryExtraAdapter extends BaseAdapter {
    /**
     * Indexed modulo its length in iconView, so more than 7 icons reuse these from the start.
     */
    static final int[] DEFAULT_ICONS = { R.drawable.buy_format_icon_1, R.drawable.buy_format_icon_2,
            R.drawable.buy_format_icon_3, R.drawable.buy_format_icon_4, R.drawable.buy_format_icon_5,
            R.drawable.buy_format_icon_6, R.drawable.buy_format_icon_7 };
    /**
     * Indexed directly by header position 0 to 3.
     */
    private static final int[] DEFAULT_TOP_IMAGES = { R.drawable.buy_top_image_1, R.drawable.buy_top_image_2,
            R.drawable.buy_top_image_3, R.drawable.buy_top_image_4 };
    /**
     * Offset between grid positions and icon indices, and the count added in getCount.
     */
    private static final int TOP_IMAGE_COUNT = 4;

    @Inject
    UserUtils userUtils;

    /**
     * Must be an Activity when a login-gated icon is tapped, since openIcon casts it to start the
     * login for a result.
     */
    private Context context;
    private List<FormatIconDataBean> formatIcons = new ArrayList<FormatIconDataBean>();
    private Bitmap[] iconBitmaps;
    private Bitmap[] topImages;
    /**
     * Starts true, so headers show the built-in pictures until setTopImages or
     * setUseDefaultTopImages turns it off.
     */
    private boolean useDefaultTopImages = true;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFormatIcons(List<FormatIconDataBean> formatIcons) {
        this.formatIcons = formatIcons == null ? new ArrayList<FormatIconDataBean>() : formatIcons;
    }

    /** Downloaded images of the icons (one per icon); null shows the default icons. */
    public void setIconBitmaps(Bitmap[] bitmaps) {
        this.iconBitmaps = bitmaps;
    }

    public void setTopImages(Bitmap[] images, boolean useDefault) {
        this.topImages = images;
        this.useDefaultTopImages = useDefault;
    }

    public void setUseDefaultTopImages(boolean useDefault) {
        this.useDefaultTopImages = useDefault;
    }

    @Override
    public int getCount() {
        // E.g. 7 icons give 11 cells: 4 headers plus 7 icons.
        return TOP_IMAGE_COUNT + formatIcons.size();
    }

    @Override
    public Object getItem(int position) {
        // Header positions have no bean and return null, so callers must check before casting.
        return position < TOP_IMAGE_COUNT ? null : formatIcons.get(position - TOP_IMAGE_COUNT);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < TOP_IMAGE_COUNT) {
            // the icon cell's layout, so that every row of the grid has the same height
            View cell = LayoutInflater.from(context).inflate(R.layout.buy_icon_item, null);
            ImageView image = (ImageView) cell.findViewById(R.id.iconImage);
            // Stretched to the full cell width, ignoring the picture's aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A downloaded header is used only when defaults are off, the array exists and its
            // slot is filled; otherwise that position falls back to its built-in picture.
            if (!useDefaultTopImages && topImages != null && topImages[position] != null) {
                image.setImageBitmap(topImages[position]);
            } else {
                image.setImageResource(DEFAULT_TOP_IMAGES[position]);
            }
            return cell;
        }
        // E.g. position 4 is icon 0 and position 10 is icon 6.
        int index = position - TOP_IMAGE_COUNT;
        return iconView(context, formatIcons.get(index), iconBitmaps, index, userUtils);
    }

    /** A format icon cell: the downloaded image (or the default icon) over the title; a tap opens the icon. */
    static View iconView(final Context context, final FormatIconDataBean icon, Bitmap[] bitmaps, int index, final UserUtils userUtils) {
        View cell = LayoutInflater.from(context).inflate(R.layout.buy_icon_item, null);
        ImageView image = (ImageView) cell.findViewById(R.id.iconImage);
        // The index must be inside the array and its slot filled; a short array or a null slot
        // gives the default icon.
        if (bitmaps != null && index < bitmaps.length && bitmaps[index] != null) {
            image.setImageBitmap(bitmaps[index]);
        } else {
            // E.g. index 9 wraps to DEFAULT_ICONS[2].
            image.setImageResource(DEFAULT_ICONS[index % DEFAULT_ICONS.length]);
        }
        ((TextView) cell.findViewById(R.id.iconTitle)).setText(icon.getTitle());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIcon(context, icon, userUtils);
            }
        });
        return cell;
    }

    /** Opens an icon's target, or the login for the target's result code when it needs a user. */
    static void openIcon(Context context, FormatIconDataBean icon, UserUtils userUtils) {
        // A null link becomes empty text so the comparisons below never see null.
        String link = icon.getLinkUrl() == null ? "" : icon.getLinkUrl();
        // Known link words map to request codes; anything else gives -1.
        int code = "login".equals(link) ? 1000 : "recharge".equals(link) ? 1001 : "betRecord".equals(link) ? 1002
                : "signIn".equals(link) ? 1003 : "coupon".equals(link) ? 1004 : -1;
        // -1 fails code > 0, so plain links open without a login check.
        if (code > 0 && !userUtils.isLogin()) {
            ((Activity) context).startActivityForResult(new Intent(context, UserLoginActivity.class), code);
            return;
        }
        Intent intent = new Intent();
        // With a user logged in, the login icon has nothing to open.
        if (code == 1000) {
            return;
        } else if (code == 1001) {
            intent.setClass(context, RechargeActivity.class);
        } else if (code == 1002) {
            intent.setClass(context, MoneyDetailActivity.class);
        } else if (code == 1003) {
            intent.setClass(context, ActionDetailActivity.class);
            // Sign-in and coupon pages are fixed URLs from AppConfig, not the icon's link.
            intent.putExtra("linkUrl", AppConfig.signInUrl);
            intent.putExtra("actionTitle", "每日签到");
        } else if (code == 1004) {
            intent.setClass(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", AppConfig.youHuiUrl);
            intent.putExtra("actionTitle", "我的优惠券");
            // Only the coupon page gets couponSign and showSign.
            intent.putExtra("couponSign", "1");
            intent.putExtra("showSign", true);
        } else {
            // Any other link is loaded as a web page, titled with the icon's title.
            intent.setClass(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", link);
            intent.putExtra("actionTitle", icon.getTitle());
        }
        context.startActivity(intent);
    }
}
