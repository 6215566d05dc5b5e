package com.elnelia.merchant_platform.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Factory helpers that build a view animation and apply duration, fill-after, repeat count and
 * repeat mode in one call.
 */
public class AnimationManager {

    /**
     * 角度变化动画
     *
     * @param fromDegrees 从某个角度开始
     * @param toDegrees   到某个角度
     * @param px          参照系类型
     * @param pivotXValue 水平变化方向的轴心坐标
     * @param py          参照系类型
     * @param pivotYValue 垂直变化方向的轴心坐标
     * @param duration    动画执行时间
     * @param fillAfter   动画结束后是否保持最后的状态
     * @param repeatCount 重复次数，可以是无限的
     * @param repeatMode  重复模式
     */
    public static RotateAnimation getRotateAnimation(float fromDegrees,
                                                     float toDegrees, int px, float pivotXValue, int py,
                                                     float pivotYValue, long duration, boolean fillAfter,
                                                     int repeatCount, int repeatMode) {
        // px and py are Animation.ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT. With
        // RELATIVE_TO_SELF, 0.5f on both axes pivots around the view's center.
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, px, pivotXValue, py, pivotYValue);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        return animation;
    }

    /**
     * 缩放变化动画 setRepeatCount(int repeatCount) :设置重复次数，默认为0。 setRepeatMode(int
     * repeatMode):设置重复类型,有RESTART和REVERSE两种，分别为重新开始和反向重复。 setStartOffset(long
     * startOffset):执行前的等待时间。
     *
     * @param fromScaleX  源X轴坐标，控件的起始大小，1为原始大小，2为两倍，0.5为一半
     * @param toScaleX    目标X轴坐标，控件的终点大小，1为原始大小，2为两倍，0.5为一半
     * @param fromScaleY  源Y轴坐标,同上
     * @param toScaleY    目标Y轴坐标,同上
     * @param pivotXType  控件在缩放时的X轴参考系
     * @param pivotXValue 控件在缩放时的X轴相对控件自身左上角的坐标
     * @param pivotYType  控件在缩放时的Y轴参考系
     * @param pivotYValue 控件在缩放时的Y轴相对控件自身左上角的坐标
     * @param duration    动画执行时间
     * @param fillAfter   动画结束后是否保持最后的状态
     * @param repeatCount 重复次数，可以是无限的
     * @param repeatMode  重复模式
     */
    public static ScaleAnimation getScaleAnimation(float fromScaleX,
                                                   float toScaleX, float fromScaleY, float toScaleY, int pivotXType,
                                                   float pivotXValue, int pivotYType, float pivotYValue,
                                                   long duration, boolean fillAfter, int repeatCount, int repeatMode) {
        ScaleAnimation animation = new ScaleAnimation(fromScaleX, toScaleX,
                fromScaleY, toScaleY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        // repeatCount 0 plays once, and Animation.INFINITE repeats forever. With Animation.REVERSE
        // and count 1, a 1 to 2 scale plays 1→2 then 2→1.
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        return animation;
    }

    /**
     * 位移变化动画
     *
     * @param fromXType   开始位置X轴坐标的动画类型
     * @param fromXValue  开始位置X轴坐标
     * @param toXType     结束位置X轴坐标的动画类型
     * @param toXValue    结束位置X轴坐标
     * @param fromYType   开始位置Y轴坐标的动画类型
     * @param fromYValue  开始位置Y轴坐标
     * @param toYType     结束位置Y轴坐标的动画类型
     * @param toYValue    结束位置Y轴坐标
     * @param duration    动画执行时间
     * @param repeatCount 重复次数
     * @param repeatMode  重复模式
     * @param fillAfter   动画结束后是否保持最后的状态
     */
    public static TranslateAnimation getTranslateAnimation(int fromXType,
                                                           float fromXValue, int toXType, float toXValue, int fromYType,
                                                           float fromYValue, int toYType, float toYValue,
                                                           long duration, int repeatCount, int repeatMode, boolean fillAfter) {
        // Each type decides how its value is read. With ABSOLUTE the value is pixels; with
        // RELATIVE_TO_SELF, 1.0f is one full view width or height.
        TranslateAnimation animation = new TranslateAnimation(fromXType, fromXValue,toXType, toXValue,fromYType, fromYValue,toYType, toYValue);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        return animation;
    }

    /**
     * 透明度变化动画 setRepeatCount(int repeatCount) :设置重复次数，默认为0。 setRepeatMode(int
     * repeatMode):设置重复类型,有RESTART和REVERSE两种，分别为重新开始和反向重复。 setStartOffset(long
     * startOffset):执行前的等待时间。
     *
     * @param fromAlpha     源透明度的取值范围为[0, 1]，1为不透明，0为全透明,下同。
     * @param toAlpha       目标透明度的取值范围为[0, 1]
     * @param duration      动画执行时间
     * @param repeatCount   重复次数，可以是无限的
     * @param repeatMode    重复模式
     * @param fillAfter     动画结束后是否保持最后的状态
     */
    public static AlphaAnimation getAlphaAnimation(float fromAlpha,
                                                   float toAlpha, long duration, int repeatCount, int repeatMode, boolean fillAfter) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setRepeatMode(repeatMode);
        animation.setFillAfter(fillAfter);
        return animation;
    }

    /**
     * 集合动画
     *
     * @param duration   动画执行时间
     * @param fillAfter  动画结束后是否保持最后的状态
     * @param animations 要组合的动画
     * @return 组合后的动画集合
     */
    public static AnimationSet getAnimationSet(long duration, boolean fillAfter, Animation... animations) {
        // true makes every child share this set's interpolator. The set's duration is pushed to
        // the children, replacing durations given to the child factories. An empty argument list
        // gives a set with no children.
        AnimationSet animationSet = new AnimationSet(true);
        for (Animation animation : animations) {
            animationSet.addAnimation(animation);
        }
        animationSet.setDuration(duration);
        animationSet.setFillAfter(fillAfter);
        return animationSet;
    }


}
