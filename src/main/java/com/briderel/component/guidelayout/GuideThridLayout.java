/*
 * A guide page whose layout is inflated only by the one-argument constructor. startAnimation hides
 * the background, the falling image, the rocket and both balls, then scales in the background
 * (with GuideThridFristListener) and drops the falling image. The rocket, red-ball and blue-ball
 * steps are package-visible for the listener classes here, and the rocket animation carries
 * GuideThridRocketListener. Each step checks flag; stopAnimation clears it, hides the five views
 * and cancels their animations, so callbacks that arrive afterwards start nothing.
 */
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

public class GuideThridLayout extends LinearLayout {
    // 背景图片
    private ImageView firstImg;
    // 提钱动画
    private ImageView tiqianImg;
    private ImageView tiqianImgEnd;
    // 右边柜台火箭
    private ImageView startRocket;
    private ImageView endRocket;

    private ImageView startRedBall;
    private ImageView endRedBall;

    private ImageView startBlueBall;
    private ImageView endBlueBall;
    // 模拟柜台火箭
    private Bitmap rocketBitmap;
    private boolean flag;
    private View view;

    private Context context;

    public GuideThridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideThridLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    // 初始化相关图片
    private void initView() {
        try {
            // Passing this as root attaches the children here; an exception is printed and leaves
            // the remaining fields null.
            view = LayoutInflater.from(context).inflate(R.layout.guide_thrid_page_layout, this);
            firstImg = (ImageView) view.findViewById(R.id.thrid_guide_bg);
            tiqianImg = (ImageView) view.findViewById(R.id.tiqianImgStart);
            tiqianImgEnd = (ImageView) view.findViewById(R.id.tiqianImgEnd);
            startRocket = (ImageView) view.findViewById(R.id.startRocket);
            endRocket = (ImageView) view.findViewById(R.id.endRocket);

            startBlueBall = (ImageView) view.findViewById(R.id.startBuleBall);
            endBlueBall = (ImageView) view.findViewById(R.id.endBuleBall);
            startRedBall = (ImageView) view.findViewById(R.id.startRedBall);
            endRedBall = (ImageView) view.findViewById(R.id.endRedBall);
            rocketBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.guide_thrid_page_start_rocket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnimation() {
        try {
            flag = true;
            // Hiding first lets a restart begin from a blank page; each view reappears when its
            // own step runs.
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startRocket.setVisibility(View.INVISIBLE);
            startBlueBall.setVisibility(View.INVISIBLE);
            startRedBall.setVisibility(View.INVISIBLE);
            if (flag) {
                firstAnimation();
                tiqianAnimation();
            }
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

            scAnimation.setAnimationListener(new GuideThridFristListener(this));
        }
    }

    /**
     * Hides and cancels the same five views that startAnimation hides; the end markers are only
     * read for their positions.
     */
    public void stopAnimation() {
        try {
            startBlueBall.setVisibility(View.INVISIBLE);
            startRedBall.setVisibility(View.INVISIBLE);
            flag = false;
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startRocket.setVisibility(View.INVISIBLE);

            firstImg.clearAnimation();
            tiqianImg.clearAnimation();
            startRocket.clearAnimation();

            startBlueBall.clearAnimation();
            startRedBall.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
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

            // 将小球平移至终点右侧50dp处
            TranslateAnimation animation = new TranslateAnimation(0, endLocation[0]
                    + DensityUtils.dp2px(50, context), 0, endLocation[1] - startLocation[1]);

            animation.setStartOffset(200);

            animation.setDuration(300);

            // 保持动画执行完的状态
            animation.setFillAfter(true);

            startRedBall.startAnimation(animation);

        }
    }

    // 开始提钱动画
    private void tiqianAnimation() {
        if (flag) {
            tiqianImg.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            tiqianImgEnd.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            tiqianImg.getLocationOnScreen(endLocation);
            // Moves straight down by DensityUtils.dp2px(170, ...) pixels from 200 to 500 ms after
            // start, and fill-after keeps it there.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                    DensityUtils.dp2px(170, getContext()));
            animation.setDuration(300);
            animation.setStartOffset(200);
            // 保持动画执行完的状态
            animation.setFillAfter(true);

            tiqianImg.startAnimation(animation);
        }
    }

    // 火箭动画
    final void rocketAnimation() {
        if (flag) {
            startRocket.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startRocket.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endRocket.getLocationOnScreen(endLocation);

            // The rocket starts half of rocketBitmap's width left and a quarter of its height
            // down, so a 100x160 bitmap gives (-50, 40). It ends at the end marker's screen x used
            // as an offset and at the screen-y difference.
            TranslateAnimation postRocketAnimation = new TranslateAnimation(-rocketBitmap
                    .getWidth() / 2, endLocation[0], rocketBitmap.getHeight() / 4, endLocation[1]
                    - startLocation[1]);
            postRocketAnimation.setDuration(400);
            // 保持动画执行完的状态
            postRocketAnimation.setFillAfter(true);
            startRocket.startAnimation(postRocketAnimation);

            // GuideThridRocketListener receives this layout, so the rocket's callbacks can start a
            // later step.
            postRocketAnimation.setAnimationListener(new GuideThridRocketListener(this));
        }
    }

    // 蓝球动画
    final void blueBallAnimation() {
        if (flag) {
            startBlueBall.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startBlueBall.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endBlueBall.getLocationOnScreen(endLocation);
            // The ball starts one view-width left of its spot; with no start offset it begins at
            // once, unlike the red ball's 200 ms wait.
            TranslateAnimation animation = new TranslateAnimation(-startBlueBall.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            animation.setFillAfter(true);
            animation.setDuration(300);
            startBlueBall.startAnimation(animation);
        }
    }
}
