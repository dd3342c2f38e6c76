/*
 * Forwards the chosen entry of the exchange option popup to ExchangeActivity.openDetailPage,
 * passing the entry's index unchanged.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.OptionListPopWindow;

/** An item of the exchange menu opens its detail page. */
class OptionSelectListener implements OptionListPopWindow.OnItemSelectedListener {
    final ExchangeActivity activity;

    OptionSelectListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        activity.openDetailPage(index);
    }
}
