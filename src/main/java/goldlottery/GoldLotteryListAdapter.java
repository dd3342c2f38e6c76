/*
 * Backs a game grid with a list of GoldLotteryBean: each cell shows the icon GoldLotteryManager
 * gives for the bean's lotNo and the bean's name. The manager and the list are both set after
 * construction, and the list is read on every count and cell.
 */
package goldlottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.contansts.GoldLotteryManager;
import com.briderel.model.GoldLotteryBean;

import java.util.ArrayList;
import java.util.List;

/** The gold-lottery game grid: icon and name of each game. */
public class GoldLotteryListAdapter extends BaseAdapter {
    private final Context context;
    private GoldLotteryManager goldLotteryManager;
    private List<GoldLotteryBean> lotteryList = new ArrayList<GoldLotteryBean>();

    public GoldLotteryListAdapter(Context context) {
        this.context = context;
    }

    public void setGoldLotteryManager(GoldLotteryManager goldLotteryManager) {
        this.goldLotteryManager = goldLotteryManager;
    }

    /**
     * The list must not be null, since getCount calls size on it; the grid redraws only after
     * notifyDataSetChanged.
     */
    public void setLotteryList(List<GoldLotteryBean> list) {
        this.lotteryList = list;
    }

    @Override
    public int getCount() {
        return lotteryList.size();
    }

    @Override
    public Object getItem(int position) {
        return lotteryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call with no parent, so layout_ attributes on the
        // layout's root are not applied; setGoldLotteryManager must have run first.
        View cell = LayoutInflater.from(context).inflate(R.layout.buy_icon_item, null);
        GoldLotteryBean bean = lotteryList.get(position);
        ((ImageView) cell.findViewById(R.id.iconImage)).setImageResource(goldLotteryManager.getLotteryIcon(bean.getLotNo()));
        ((TextView) cell.findViewById(R.id.iconTitle)).setText(bean.getLotName());
        return cell;
    }
}
