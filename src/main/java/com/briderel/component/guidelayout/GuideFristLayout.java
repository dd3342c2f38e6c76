/*
 * A guide page that starts animating as soon as the one-argument constructor has inflated it: the
 * background scales up, and the falling image drops with GuideFristTiqianListener attached. The
 * arrow, left-ball and right-money steps are package-visible so the listener classes in this
 * package can reach them. Each of those steps computes its path from the on-screen positions of a
 * start view and an end marker view. Every step checks flag; stopAnimation clears it, hides the
 * moving views and cancels their animations.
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

public class GuideFristLayout extends LinearLayout {
    private ImageView firstImg;
    // 提钱动画
    private ImageView tiqianImg;
    // 右边柜台提钱
    private ImageView rightMoneyStart;
    private ImageView rightMoneyEnd;
    private ImageView startJianDan;
    private ImageView endJianDan;
    // 箭头图片
    private Bitmap jianDanBitMap;
    private boolean flag;
    private ImageView startMoneyBall;
    private ImageView endMoneyBall;
    private Context context;

    public GuideFristLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideFristLayout(Context context) {
        super(context);
        this.context = context;

        initView();

        // This runs before the view is attached or laid out; the first two steps use only fixed
        // offsets, so they don't depend on screen positions.
        startAnimation();
    }

    // 初始化相关图片
    private void initView() {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.guide_frist_pagelayout, this);
            firstImg = (ImageView) view.findViewById(R.id.frist_gui_img);
            tiqianImg = (ImageView) view.findViewById(R.id.tiqianImg);
            startJianDan = (ImageView) view.findViewById(R.id.startJianDan);
            endJianDan = (ImageView) view.findViewById(R.id.endJianDan);

            rightMoneyStart = (ImageView) view.findViewById(R.id.rightMoneyStart);
            rightMoneyEnd = (ImageView) view.findViewById(R.id.rightMoneyEnd);

            startMoneyBall = (ImageView) view.findViewById(R.id.startMoenyBall);
            endMoneyBall = (ImageView) view.findViewById(R.id.endMoneyBall);

            jianDanBitMap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.guide_frist_page_money_jiandan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnimation() {
        try {
            flag = true;
            firstAnimation();
            tiqianAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the two lead images and the three moving start images are hidden; in this class the end
     * views are only read for their positions.
     */
    public void stopAnimation() {
        try {
            flag = false;
            firstImg.setVisibility(View.INVISIBLE);
            tiqianImg.setVisibility(View.INVISIBLE);
            startJianDan.setVisibility(View.INVISIBLE);
            rightMoneyStart.setVisibility(View.INVISIBLE);
            startMoneyBall.setVisibility(View.INVISIBLE);

            firstImg.clearAnimation();
            tiqianImg.clearAnimation();
            startJianDan.clearAnimation();
            rightMoneyStart.clearAnimation();
            startMoneyBall.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开始动画
    private void firstAnimation() {
        if (flag) {
            firstImg.setVisibility(View.VISIBLE);
            // 背景放大动画
            Animation scAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.guide_bg_animation_sc);
            // 保持缩放动画后的状态
            scAnimation.setFillAfter(true);
            firstImg.startAnimation(scAnimation);
        }
    }

    // 左边钱球动画
    final void leftMoneyAnimation() {
        if (flag) {
            startMoneyBall.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startMoneyBall.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endMoneyBall.getLocationOnScreen(endLocation);
            // 将钱从起始点 平移至终点
            TranslateAnimation animation = new TranslateAnimation(-startMoneyBall.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setStartOffset(600);
            startMoneyBall.startAnimation(animation);
        }
    }

    // 开始提钱动画
    private void tiqianAnimation() {
        if (flag) {
            tiqianImg.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                    DensityUtils.dp2px(170, getContext()));
            animation.setDuration(300);
            // 保持动画执行完的状态
            animation.setFillAfter(true);

            animation.setStartOffset(200);

            tiqianImg.startAnimation(animation);

            // The listener receives this layout, so its callbacks can call the package-visible
            // steps.
            animation.setAnimationListener(new GuideFristTiqianListener(this));
        }
    }

    // 箭头动画
    final void jiandanAnimation() {
        if (flag) {
            startJianDan.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            startJianDan.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            endJianDan.getLocationOnScreen(endLocation);

            // The arrow starts half the bitmap's width left and a quarter of its height down, so
            // an 80x40 bitmap gives (-40, 10). It ends at endLocation[0] used as an x offset and
            // at the screen-y difference.
            TranslateAnimation animation = new TranslateAnimation(-jianDanBitMap.getWidth() / 2,
                    endLocation[0], jianDanBitMap.getHeight() / 4, endLocation[1]
                            - startLocation[1]);
            animation.setDuration(400);
            // 保持动画执行完的状态
            animation.setFillAfter(true);

            startJianDan.startAnimation(animation);
        }
    }

    // 提钱动画
    final void rightMoneyAnimation() {
        if (flag) {
            rightMoneyStart.setVisibility(View.VISIBLE);
            int[] startLocation = new int[2];
            rightMoneyStart.getLocationOnScreen(startLocation);
            int[] endLocation = new int[2];
            rightMoneyEnd.getLocationOnScreen(endLocation);

            // Same path shape as the left ball, but it waits 300 ms and takes 400 ms.
            TranslateAnimation animation = new TranslateAnimation(-rightMoneyStart.getWidth(),
                    endLocation[0], 0, endLocation[1] - startLocation[1]);
            animation.setFillAfter(true);
            animation.setDuration(400);
            animation.setStartOffset(300);
            rightMoneyStart.startAnimation(animation);
        }
    }
}
