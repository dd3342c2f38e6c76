/*
 * Shows a recharge detail screen that holds only its title bar: it hides the up icon and select
 * button, sets the title, and closes from the back button. It adds itself to the activity manager
 * in onCreate, removes itself in onDestroy, and reports resume and pause to the analytics agent.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

/**
 *  充值详情, 只是一个空壳子.
 */
public class PersonAccountDetailInfoActivity extends QmcBaseActivity implements View.OnClickListener{

	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;

	
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageViewUp;
	
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;

    @Inject
    private QmcActivityManager qmcActivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_account_detail_info);
		
		initViews();

        qmcActivityManager.addActivity(this);
	}
	
	private void initViews(){
		topImageViewUp.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		
		topTitleText.setText("充值详情");
				
		bindListeners();

	}
	
	private void bindListeners() {
		backFinishBtn.setOnClickListener(this);
	}
	
    /**
     * back and confirm both just close the screen; the View parameter matches the signature
     * Android requires for a layout onClick handler.
     */
    public void back(View v) {
        finish();   // 这里直接关闭本页面即可. 
    }
    
    public void confirm(View v){
    	finish();
    }

	@Override
	public void onClick(View v) {
		// Only the back button is handled, and it is the only view bound to this listener here.
		switch (v.getId()) {
			case R.id.backFinishBtn:{
				back(v);
				break;
			}
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }
}
