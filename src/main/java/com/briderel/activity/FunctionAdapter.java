/*
 * Drives the personal centre's ExpandableListView from a list of groups, each a list of maps
 * describing one entry. setData installs the groups and the UserUtils, and setFeatureList can swap
 * in a server list for group 3 before or after that. Rows are built in code on every bind, and
 * each row's click goes to onChildClick. That method either opens the entry or, for a logged-out
 * user on a LOGIN_KEYS entry, starts a login whose request code encodes the position. handleResult
 * decodes that code to reopen the same entry.
 */
package com.briderel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.HelpCenterActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.contansts.AppConfig;
import com.briderel.util.DensityUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The personal centre's expandable function list (groups from PersonalCenterProvider). It handles
 * the child taps itself: each entry opens the screen of its personalCenterJump key, or its
 * personalCenterLink in ActionDetailActivity. Entries that need a user send a logged-out user to
 * UserLoginActivity for result 2000 + 10 * group + child; PersonalActivity forwards RESULT_OK to
 * handleResult, which then opens the entry.
 */
public class FunctionAdapter extends BaseExpandableListAdapter {
    /**
     * Indexed by group position; a group beyond the fifth title is drawn with only its arrow.
     */
    private static final String[] GROUP_TITLES = {"个人信息", "现金交易", "金币交易", "特色功能", "客户服务"};
    /**
     * Both setData and setFeatureList put featureList at this index, but only once groups holds
     * more than three entries.
     */
    private static final int FEATURES_GROUP = 3;
    /** Entries that open a user's own records. */
    private static final List<String> LOGIN_KEYS = Arrays.asList("cashBuyRecording", "goldBuyRecording",
            "zhuiHaoRecording", "goldZhuiHaoRecording", "cashAccountDetails", "goldAccountDetails", "goldExchange",
            "personalInformation", "personalRecord", "bonusIncrease");

    /**
     * Replaced by setData; onChildClick casts it to Activity and the hotline entry casts it to
     * PersonalActivity, so setData must be handed that activity.
     */
    @Inject
    Context context;

    /**
     * Each child map may hold personalCenterJump, personalCenterLink, personalCenterIcon (an
     * Integer resource id), personalCenterImageUrl and personalCenterTitle. The list starts empty,
     * so all counts are zero before setData.
     */
    private ArrayList<List<Map<String, Object>>> groups = new ArrayList<List<Map<String, Object>>>();
    /**
     * Kept so a feature list that arrives before setData is still applied when the groups come in.
     */
    private List<Map<String, Object>> featureList;
    /**
     * Null until setData; it is read only when a LOGIN_KEYS entry is tapped.
     */
    private UserUtils userUtils;
    /**
     * Shown beside the serviceHotline row; stays empty until setHotLine is called.
     */
    private String hotLine = "";

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
        // Rebinds the rows so the serviceHotline row picks up the new number.
        notifyDataSetChanged();
    }

    public void setData(Context context, ArrayList<List<Map<String, Object>>> groups, PublicMethod publicMethod, UserUtils userUtils) {
        this.context = context;
        this.groups = groups;
        this.userUtils = userUtils;
        // Without this step a feature list received earlier would be lost, because the provider's
        // groups replace the old ones; note that the caller's list itself is modified.
        if (featureList != null && groups.size() > FEATURES_GROUP) {
            groups.set(FEATURES_GROUP, featureList);
        }
        notifyDataSetChanged();
    }

    /** Replaces the children of the features group with the server's feature list. */
    public void setFeatureList(List<Map<String, Object>> featureList) {
        this.featureList = featureList;
        // With fewer than four groups the list is only stored, and setData applies it later.
        if (groups.size() > FEATURES_GROUP) {
            groups.set(FEATURES_GROUP, featureList);
        }
        notifyDataSetChanged();
    }

    /** Groups 3 and 4 follow group 2, so they are opened with it. */
    public boolean shouldExpandAfterGroupTwo() {
        // Both checks are the same: true only when a group exists at index 4.
        return groups.size() > 4;
    }

    /** Group 4 follows group 3, so it is opened with it. */
    public boolean shouldExpandAfterGroupThree() {
        return groups.size() > 4;
    }

    /** A login started for an entry succeeded: open that entry. */
    public void handleResult(String requestCode) {
        try {
            // Example: a logged-out tap on group 3, child 2 started the login with code 2032; 2032
            // - 2000 = 32, 32 / 10 = 3 gives the group and 32 % 10 = 2 the child. The encoding
            // holds only while each group has fewer than ten children.
            int code = Integer.parseInt(requestCode) - 2000;
            // A code below 2000, or one whose position no longer exists after setData or
            // setFeatureList replaced the groups, is ignored.
            if (code >= 0 && code / 10 < groups.size() && code % 10 < groups.get(code / 10).size()) {
                openEntry(groups.get(code / 10).get(code % 10));
            }
        } catch (NumberFormatException e) {
            // A non-numeric code is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    private void onChildClick(int groupPosition, int childPosition) {
        Map<String, Object> item = getChild(groupPosition, childPosition);
        // An entry without a personalCenterJump value is never in LOGIN_KEYS, so it opens without
        // a login check.
        if (LOGIN_KEYS.contains(item.get("personalCenterJump")) && !userUtils.isLogin()) {
            ((Activity) context).startActivityForResult(new Intent(context, UserLoginActivity.class),
                    2000 + 10 * groupPosition + childPosition);
            // The entry itself is not opened here; it opens only if handleResult receives this
            // code after a successful login.
            return;
        }
        openEntry(item);
    }

    private void openEntry(Map<String, Object> item) {
        String jump = (String) item.get("personalCenterJump");
        String link = (String) item.get("personalCenterLink");
        // A non-empty link takes precedence over the jump key, so an entry carrying both always
        // opens the web page.
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent(context, ActionDetailActivity.class);
            intent.putExtra("linkUrl", link);
            context.startActivity(intent);
        } else if ("cashBuyRecording".equals(jump) || "goldBuyRecording".equals(jump) || "bonusIncrease".equals(jump)) {
            Intent intent = new Intent(context, MoneyDetailActivity.class);
            if ("goldBuyRecording".equals(jump)) {
                intent.putExtra("goldLottery", true);
            }
            context.startActivity(intent);
        } else if ("zhuiHaoRecording".equals(jump) || "goldZhuiHaoRecording".equals(jump)) {
            Intent intent = new Intent(context, ZhuihaoQueryActivity.class);
            if ("goldZhuiHaoRecording".equals(jump)) {
                intent.putExtra("goldLottery", true);
            }
            context.startActivity(intent);
        } else if ("cashAccountDetails".equals(jump) || "goldAccountDetails".equals(jump) || "personalRecord".equals(jump)) {
            Intent intent = new Intent(context, PersonAccountDetailActivity.class);
            if ("goldAccountDetails".equals(jump)) {
                intent.putExtra("goldLottery", true);
            }
            context.startActivity(intent);
        } else if ("personalInformation".equals(jump)) {
            context.startActivity(new Intent(context, PersonalCenterActivity.class));
        } else if ("vipSystem".equals(jump)) {
            // vipSystem ignores the map's link and opens the fixed AppConfig.yhtxMainUrl page.
            context.startActivity(new Intent(context, ActionDetailActivity.class).putExtra("linkUrl", AppConfig.yhtxMainUrl));
        } else if ("helpCenter".equals(jump)) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        } else if ("goldExchange".equals(jump)) {
            context.startActivity(new Intent(context, ExchangeActivity.class));
        } else if ("quanminFeatures3".equals(jump)) {
            context.startActivity(new Intent(context, EntertainmentActivity.class));
        } else if ("serviceHotline".equals(jump)) {
            ((PersonalActivity) context).callHotLine();
        } else if ("onlineService".equals(jump)) {
            // Passes null for the three extra arguments.
            PersonalActivity.openCustomerService(context, null, null, null);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // PersonalActivity expands groups before it hands over the data.
        return groupPosition < groups.size() ? groups.get(groupPosition).size() : 0;
    }

    @Override
    public List<Map<String, Object>> getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Map<String, Object> getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Example: group 2, child 5 gives id 205; ids stay distinct while every group has fewer
        // than 100 children.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are derived from positions, which move when setFeatureList replaces group 3.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is never reused; a fresh TextView is built on every call.
        TextView title = new TextView(context);
        // The arrow follows the expanded state passed in by the list, so redrawing after a toggle
        // flips it.
        title.setText((isExpanded ? "▼  " : "▶  ")
                + (groupPosition < GROUP_TITLES.length ? GROUP_TITLES[groupPosition] : ""));
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(14);
        title.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Padding is given in dp and converted to pixels for this context.
        int padding = DensityUtils.dp2px(10, context);
        title.setPadding(padding, padding, padding, padding);
        return title;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Map<String, Object> item = getChild(groupPosition, childPosition);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(12, context);
        row.setPadding(padding, padding, padding, padding);
        // Uses AbsListView.LayoutParams because the row is placed directly in the list.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView icon = new ImageView(context);
        int size = DensityUtils.dp2px(24, context);
        Object iconId = item.get("personalCenterIcon");
        String imageUrl = (String) item.get("personalCenterImageUrl");
        // A resource id wins over an image URL; with neither, the icon stays blank but still takes
        // its 24dp slot.
        if (iconId != null) {
            // The stored value must be an Integer; any other type fails on the cast.
            icon.setImageResource((Integer) iconId);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context).load(imageUrl).into(icon);
        }
        row.addView(icon, new LinearLayout.LayoutParams(size, size));

        TextView title = new TextView(context);
        title.setText((String) item.get("personalCenterTitle"));
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(15);
        title.setPadding(padding, 0, 0, 0);
        // A weight of 1 with zero width lets the title fill the space and pushes the hotline
        // number to the right edge.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Only the serviceHotline row shows the number, which is empty until setHotLine is called.
        if ("serviceHotline".equals(item.get("personalCenterJump"))) {
            TextView number = new TextView(context);
            number.setText(hotLine);
            number.setTextColor(Color.parseColor("#999999"));
            row.addView(number);
        }
        // Taps are handled by this listener on the row itself, using the positions captured when
        // the row was bound.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick(groupPosition, childPosition);
            }
        });
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
