package com.briderel.component.guidelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briderel.bizhong.R;
import com.briderel.util.DensityUtils;

// 第二页面
public class GuideSecondLayout extends LinearLayout {
    private ImageView fristImg;
    // 提钱动画
    private ImageView tiqianImg;
    // 右边柜台提猪
    private ImageView startPig;
    private ImageView endPig;

    private ImageView startRedBall;
    private ImageView endRedBall;
    private ImageView startBuleBall;
    private ImageView endBallBule;

    // 模拟柜台猪
    private Bitmap rocketBitmap;
    private boolean flag;
    private View view;

    private Context context;

    /**
     * Both constructors inflate here, unlike the other guide pages.
     */
    public GuideSecondLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GuideSecondLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    // 初始化相关图片
    private void initView() {
        try {
            view = LayoutInflater.from(context).inflate(R.layout.guide_second_page_layout, this);
            fristImg = (ImageView) view.findViewById(R.id.frist_gui_img);
            tiqianImg = (ImageView) view.findViewById(R.id.tiqianImg);
            startPig = (ImageView) view.findViewById(R.id.startPig);
            endPig = (ImageView) view.findViewById(R.id.endPig);

            startRedBall = (ImageView) view.findViewById(R.id.startRedBall);
            startBuleBall = (ImageView) view.findViewById(R.id.startBuleBall);
            endBallBule = (ImageView) view.findViewById(R.id.endBallBule);
            endRedBall = (ImageView) view.findViewById(R.id.endRedBall);
            rocketBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.guide_second_page_pig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnimation() {
        try {
            flag = true;
            // Hides every moving image so a restart begins blank.
            fristImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startPig.setVisibility(View.INVISIBLE);
            startRedBall.setVisibility(View.INVISIBLE);
            startBuleBall.setVisibility(View.INVISIBLE);
            if (flag) {
                fristAnmition();
                tiqianAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAnimation() {
        try {
            flag = false;
            fristImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startPig.setVisibility(View.INVISIBLE);
            startRedBall.setVisibility(View.INVISIBLE);
            startBuleBall.setVisibility(View.INVISIBLE);

            fristImg.clearAnimation();
            tiqianImg.clearAnimation();
            startPig.clearAnimation();
            startRedBall.clearAnimation();
            startBuleBall.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开始动画
    private void fristAnmition() {
        fristImg.setVisibility(View.VISIBLE);
        // 背景放大动画
        Animation scAnimation = AnimationUtils.loadAnimation(context, R.anim.guide_bg_animation_sc);
        // 保持缩放动画后的状态
        scAnimation.setFillAfter(true);
        fristImg.startAnimation(scAnimation);

        scAnimation.setAnimationListener(new GuideSecondFristListener(this));
    }

    // 蓝球动画
    final void buleBallAnimation() {
        if (flag) {
            startBuleBall.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startBuleBall.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endBallBule.getLocationOnScreen(endLocation);
            // toX is the end view's screen x used as an offset. The ball starts one width to the
            // left, and only the vertical movement is a delta between the two views.
            TranslateAnimation buleBallAnimation = new TranslateAnimation(-startBuleBall.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            buleBallAnimation.setDuration(300);
            // Waits 200ms, then moves for 300ms.
            buleBallAnimation.setStartOffset(200);
            buleBallAnimation.setFillAfter(true);
            startBuleBall.startAnimation(buleBallAnimation);
        }
    }

    // 开始提钱动画
    private void tiqianAnimation() {
        if (flag) {
            tiqianImg.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                    DensityUtils.dp2px(170, getContext()));
            // Runs 200ms here against 300ms on the other pages. It has no listener, so the chain
            // continues only from the background animation.
            animation.setDuration(200);
            animation.setStartOffset(200);
            // 保持动画执行完的状态
            animation.setFillAfter(true);
            tiqianImg.startAnimation(animation);
        }
    }

    // 猪动画
    final void pigAnimation() {
        if (flag) {
            startPig.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startPig.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endPig.getLocationOnScreen(endLocation);
            // Starts half the pig bitmap's width left and a quarter of its height down. toX is an
            // absolute screen x, and only y is a delta.
            TranslateAnimation postRocketAnimation = new TranslateAnimation(-rocketBitmap
                    .getWidth() / 2, endLocation[0], rocketBitmap.getHeight() / 4, endLocation[1]
                    - startLocation[1]);
            postRocketAnimation.setDuration(400);
            // 保持动画执行完的状态
            postRocketAnimation.setFillAfter(true);
            startPig.startAnimation(postRocketAnimation);

            // Its listener continues the chain after the pig lands.
            postRocketAnimation.setAnimationListener(new GuideSecondPigListener(this));
        }
    }

    // 红球动画
    final void redBallAnimation() {
        if (flag) {
            startRedBall.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startRedBall.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endRedBall.getLocationOnScreen(endLocation);
            // Has no start offset, so it moves as soon as it is called.
            TranslateAnimation animation = new TranslateAnimation(-startRedBall.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            animation.setFillAfter(true);
            animation.setDuration(300);
            startRedBall.startAnimation(animation);
        }
    }
}
