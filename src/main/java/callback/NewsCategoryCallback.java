/*
 * InformationActivity implements it, parsing the result into NewsCategoryBean items and rebuilding
 * its category strip.
 */
package callback;

import com.briderel.model.ReturnBean;

/** The answer of LotteryNewsCategoryService: result is an array of NewsCategoryBean. */
public interface NewsCategoryCallback {
    void onNewsCategoryResult(ReturnBean returnBean, String requestTag);
}
