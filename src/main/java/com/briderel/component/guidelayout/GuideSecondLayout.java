/*
 * A guide page whose startAnimation hides the background, the falling image, the pig and both
 * balls, then scales in the background and drops the falling image. The background animation
 * carries GuideSecondFristListener and the pig animation carries GuideSecondPigListener. The pig
 * and ball steps are package-visible so those listener classes can reach them. Every step except
 * firstAnimation checks flag, which only startAnimation sets; stopAnimation clears it, hides the
 * same five views and cancels their animations. Both constructors inflate the layout.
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

// 第二页面
public class GuideSecondLayout extends LinearLayout {
    private ImageView firstImg;
    // 提钱动画
    private ImageView tiqianImg;
    // 右边柜台提猪
    private ImageView startPig;
    private ImageView endPig;

    private ImageView startRedBall;
    private ImageView endRedBall;
    private ImageView startBlueBall;
    private ImageView endBlueBall;

    // 模拟柜台猪
    private Bitmap pigBitmap;
    private boolean flag;
    private View view;

    private Context context;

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
            // Passing this as root attaches the children here so the lookups below find them; an
            // exception is printed and leaves any field not yet assigned null.
            view = LayoutInflater.from(context).inflate(R.layout.guide_second_page_layout, this);
            firstImg = (ImageView) view.findViewById(R.id.frist_gui_img);
            tiqianImg = (ImageView) view.findViewById(R.id.tiqianImg);
            startPig = (ImageView) view.findViewById(R.id.startPig);
            endPig = (ImageView) view.findViewById(R.id.endPig);

            startRedBall = (ImageView) view.findViewById(R.id.startRedBall);
            startBlueBall = (ImageView) view.findViewById(R.id.startBuleBall);
            endBlueBall = (ImageView) view.findViewById(R.id.endBallBule);
            endRedBall = (ImageView) view.findViewById(R.id.endRedBall);
            pigBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.guide_second_page_pig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnimation() {
        try {
            flag = true;
            // Hiding first means a restart after stopAnimation begins from a blank page; each view
            // becomes visible again when its own step runs.
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startPig.setVisibility(View.INVISIBLE);
            startRedBall.setVisibility(View.INVISIBLE);
            startBlueBall.setVisibility(View.INVISIBLE);
            if (flag) {
                firstAnimation();
                tiqianAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAnimation() {
        try {
            flag = false;
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startPig.setVisibility(View.INVISIBLE);
            startRedBall.setVisibility(View.INVISIBLE);
            startBlueBall.setVisibility(View.INVISIBLE);

            firstImg.clearAnimation();
            tiqianImg.clearAnimation();
            startPig.clearAnimation();
            startRedBall.clearAnimation();
            startBlueBall.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开始动画
    private void firstAnimation() {
        // No flag check here; startAnimation calls this right after setting flag to true.
        firstImg.setVisibility(View.VISIBLE);
        // 背景放大动画
        Animation scAnimation = AnimationUtils.loadAnimation(context, R.anim.guide_bg_animation_sc);
        // 保持缩放动画后的状态
        scAnimation.setFillAfter(true);
        firstImg.startAnimation(scAnimation);

        scAnimation.setAnimationListener(new GuideSecondFristListener(this));
    }

    // 蓝球动画
    final void blueBallAnimation() {
        if (flag) {
            startBlueBall.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startBlueBall.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endBlueBall.getLocationOnScreen(endLocation);
            // The ball starts one view-width left of its laid-out spot and ends at x =
            // endLocation[0], the end marker's absolute screen x taken as an offset. Its y uses
            // the real difference, so start y 700 and end y 520 give -180.
            TranslateAnimation blueBallAnimation = new TranslateAnimation(-startBlueBall.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            blueBallAnimation.setDuration(300);
            // Unlike redBallAnimation, which has no offset, this waits 200 ms before its 300 ms
            // run.
            blueBallAnimation.setStartOffset(200);
            blueBallAnimation.setFillAfter(true);
            startBlueBall.startAnimation(blueBallAnimation);
        }
    }

    // 开始提钱动画
    private void tiqianAnimation() {
        if (flag) {
            tiqianImg.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                    DensityUtils.dp2px(170, getContext()));
            // Shorter than the 300 ms used on the other pages, so the image lands 400 ms after
            // start.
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
            // The pig starts half of pigBitmap's width left and a quarter of its height down, so a
            // 120x80 bitmap gives (-60, 20). These sizes come from the decoded bitmap, not from
            // the view.
            TranslateAnimation postPigAnimation = new TranslateAnimation(-pigBitmap
                    .getWidth() / 2, endLocation[0], pigBitmap.getHeight() / 4, endLocation[1]
                    - startLocation[1]);
            postPigAnimation.setDuration(400);
            // 保持动画执行完的状态
            postPigAnimation.setFillAfter(true);
            startPig.startAnimation(postPigAnimation);

            // GuideSecondPigListener receives this layout, so its callbacks can reach the other
            // package-visible steps.
            postPigAnimation.setAnimationListener(new GuideSecondPigListener(this));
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
            TranslateAnimation animation = new TranslateAnimation(-startRedBall.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            animation.setFillAfter(true);
            animation.setDuration(300);
            startRedBall.startAnimation(animation);
        }
    }
}
