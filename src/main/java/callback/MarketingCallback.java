/*
 * The market list arrives already parsed into MarketBean items, while marketing results come as a
 * raw, tagged ReturnBean.
 */
package callback;

import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/** Answers of MarketingService. */
public interface MarketingCallback {
    void onMarketListResult(List<MarketBean> marketList, String requestTag);

    void onMarketingResult(ReturnBean returnBean, String requestTag);
}
