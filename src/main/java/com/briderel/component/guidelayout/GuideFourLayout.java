/*
 * A guide page that plays a chain of view animations. startAnimation hides the two lead images,
 * scales in the background and immediately starts the falling image, which carries
 * GuideFourTiqianListener. The later steps for the money image, goWin and the wallet move are
 * package-visible, so the listener classes this layout registers can reach them. Every step checks
 * flag first: once stopAnimation clears it, a listener callback that arrives later starts nothing,
 * and the moving views are already hidden and their animations cancelled. Only the one-argument
 * constructor inflates the layout and looks up the images.
 */
package com.briderel.component.guidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.bizhong.R;
import com.briderel.util.DensityUtils;

public class GuideFourLayout extends LinearLayout {
    private View view;
    private ImageView firstImg;
    // 提钱动画
    private ImageView tiqianImg;
    // 领钱人
    private ImageView startGetMoney;
    // 钱
    private ImageView sendMoneyImg;
    // 领取钱包
    private ImageView endGetMoney;
    // 我要赢大奖
    private ImageView goWin;
    private boolean flag;
    Context context;

    public GuideFourLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideFourLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    // 初始化相关图片
    private void initView() {
        try {
            // Passing this as root attaches the page's children to this LinearLayout, so the
            // findViewById calls below search them; an exception is printed and leaves the
            // remaining fields null.
            view = LayoutInflater.from(context).inflate(R.layout.guide_four_page_layout, this);
            firstImg = (ImageView) view.findViewById(R.id.frist_gui_img);
            tiqianImg = (ImageView) view.findViewById(R.id.tiqianImg);
            goWin = (ImageView) view.findViewById(R.id.goWin);
            startGetMoney = (ImageView) view.findViewById(R.id.startGetMoney);
            endGetMoney = (ImageView) view.findViewById(R.id.endGetMoney);
            sendMoneyImg = (ImageView) view.findViewById(R.id.sendMoneyImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnimation() {
        try {
            flag = true;
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);

            if (flag)
                firstAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides and clears the moving images so a later startAnimation begins from a blank page; in
     * this class endGetMoney is only read for its screen position.
     */
    public void stopAnimation() {
        try {
            flag = false;
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startGetMoney.setVisibility(View.INVISIBLE);
            sendMoneyImg.setVisibility(View.INVISIBLE);
            goWin.setVisibility(View.INVISIBLE);

            firstImg.clearAnimation();
            tiqianImg.clearAnimation();
            startGetMoney.clearAnimation();
            sendMoneyImg.clearAnimation();
            goWin.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开始动画
    private void firstAnimation() {
        if (flag) {
            // 显示背景图片
            firstImg.setVisibility(View.VISIBLE);
            // 背景放大动画
            Animation scAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.guide_bg_animation_sc);
            // 保持缩放动画后的状态
            scAnimation.setFillAfter(true);
            firstImg.startAnimation(scAnimation);

            tiqianAnimation();
        }
    }

    // 开始提钱动画
    private void tiqianAnimation() {
        if (flag) {
            // 提前图片可见
            tiqianImg.setVisibility(View.VISIBLE);
            // Moves the image straight down by DensityUtils.dp2px(170, ...) pixels from its
            // laid-out spot; with the 200 ms offset and 300 ms duration it lands 500 ms after
            // start, and fill-after keeps it there.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                    DensityUtils.dp2px(170, getContext()));
            animation.setDuration(300);
            // 保持动画执行完的状态
            animation.setFillAfter(true);

            animation.setStartOffset(200);

            tiqianImg.startAnimation(animation);

            // The listener receives this layout, so its callbacks can move the chain on to a
            // package-visible step.
            animation.setAnimationListener(new GuideFourTiqianListener(this));
        }
    }

    // 钱跟我要奖金动画
    final void sendMoneyAnimation() {
        if (flag) {
            // 钱显示
            sendMoneyImg.setVisibility(View.VISIBLE);
            // 由1.8倍缩小至原始大小
            ScaleAnimation scAnimation1 = new ScaleAnimation(1.8f, 1f, 1.8f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            scAnimation1.setDuration(300);

            // 保持缩放动画后的状态
            scAnimation1.setFillAfter(true);

            sendMoneyImg.startAnimation(scAnimation1);

            scAnimation1.setAnimationListener(new GuideFourSendMoneyListener(this));
        }
    }

    // 我要赢大奖动画
    final void goWinAnimation() {
        if (flag) {
            goWin.setVisibility(View.VISIBLE);
            // Grows from zero size about its centre, so the view is visible but empty at first.
            ScaleAnimation scAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            scAnimation.setDuration(300);
            // 保持缩放动画后的状态
            scAnimation.setFillAfter(true);
            goWin.startAnimation(scAnimation);
            // 设置为可点击状态
            goWin.setClickable(true);
            goWin.setOnClickListener(new GuideFourGoWinClickListener(this));
            scAnimation.setAnimationListener(new GuideFourGoWinListener(this));
        }
    }

    /**
     * Moves the wallet image onto endGetMoney's position, then bounces it up and back down; the
     * three parts run at 0–500, 500–700 and 700–1000 ms. Screen positions are read when this runs,
     * so both views must already be laid out for the offsets to match.
     */
    final void getMoneyAnimation() {
        if (flag) {
            // 显示领钱图片
            startGetMoney.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startGetMoney.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endGetMoney.getLocationOnScreen(endLocation);

            // true makes the children share the set's interpolator.
            AnimationSet animationSet = new AnimationSet(true);

            animationSet.addAnimation(getFirstMoneyAnimation(startLocation, endLocation));
            animationSet.addAnimation(getSecondMoneyAnimation(startLocation, endLocation));
            animationSet.addAnimation(getThirdMoneyAnimation(startLocation, endLocation));

            animationSet.setFillAfter(true);
            animationSet.setFillEnabled(true);

            startGetMoney.setAnimation(animationSet);
            // setAnimation only attaches the set; startNow gives it a start time so it can play.
            animationSet.startNow();
        }
    }

    private TranslateAnimation getFirstMoneyAnimation(int[] startLocation, int[] endLocation) {
        // 从起点平移到终点
        TranslateAnimation firstMoneyAnimation = new TranslateAnimation(0, endLocation[0]
                - startLocation[0], 0, endLocation[1] - startLocation[1]);

        firstMoneyAnimation.setDuration(500);

        return firstMoneyAnimation;
    }

    private TranslateAnimation getSecondMoneyAnimation(int[] startLocation, int[] endLocation) {
        // 向上平移55dp
        TranslateAnimation secondMoneyAnimation = new TranslateAnimation(0, 0, 0,
                -DensityUtils.dp2px(55, getContext()));

        secondMoneyAnimation.setStartOffset(500);

        secondMoneyAnimation.setDuration(200);

        return secondMoneyAnimation;
    }

    private TranslateAnimation getThirdMoneyAnimation(int[] startLocation, int[] endLocation) {
        // 向下平移55dp
        TranslateAnimation thirdMoneyAnimation = new TranslateAnimation(0, 0, 0,
                DensityUtils.dp2px(55, getContext()));
        thirdMoneyAnimation.setDuration(300);
        thirdMoneyAnimation.setStartOffset(700);
        return thirdMoneyAnimation;
    }
}
