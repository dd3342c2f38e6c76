/*
 * Builds on the plain page with the football title, then adds a confirm button that starts
 * JCOrdersActivity. The button is added to the same parent view group as the base page's
 * plainScreenText view.
 */
package com.briderel.activity.lottery.jc.zq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.briderel.activity.PlainPageActivity;
import com.briderel.activity.lottery.jc.JCOrdersActivity;
import com.briderel.bizhong.R;

/** The competitive football betting screen: its title and the confirm button to the order screen. */
public class ZqMainActivity extends PlainPageActivity {

    public ZqMainActivity() {
        super("竞彩足球投注");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the base class sets the content view that holds plainScreenText, and the
        // button is later added beside that view. The cast assumes its parent is a ViewGroup.
        super.onCreate(savedInstanceState);
        Button confirm = new Button(this);
        confirm.setId(R.id.mOkBuyBtn);
        confirm.setText("确认投注");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZqMainActivity.this, JCOrdersActivity.class));
            }
        });
        ((ViewGroup) findViewById(R.id.plainScreenText).getParent()).addView(confirm);
    }
}
