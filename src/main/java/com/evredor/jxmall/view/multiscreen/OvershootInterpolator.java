/*
 * Overshoot easing curve whose tension can shrink with the page count or be set to zero.
 */
package com.evredor.jxmall.view.multiscreen;

import android.view.animation.Interpolator;

/**
 * 插值器Interpolator主要用于更新器如何计算本次需要更新的进度. 这个类中的方法应该只被更新器调用.<br/>
 * 动画执行过程中会超过1，最终回到1。
 * 
 */	
public class OvershootInterpolator implements Interpolator {
    private static final float DEFAULT_TENSION = 1.3f;

    /**
     * 根据页面个数调整越界幅度<br>
     * (页面越多，越界幅度越小)
     * @param pageCount 当前View页面个数
     */
    public  void setPageCount(int pageCount){
        // Counts below 1 are treated as 1, avoiding division by zero; e.g. 3 pages give tension
        // 1.3/3, about 0.43.
        pageCount = pageCount>0 ? pageCount : 1;
        tension = DEFAULT_TENSION/pageCount;
    }
    //默认引力因子
    private  float tension =  DEFAULT_TENSION;
    /**
     * 禁用默认越界滚动效果，使页面其中显示
     */
    public  void disableOvershoot(){
        tension = 0;
    }
    
    /**
     * @see android.view.animation.Interpolator#getInterpolation(float)
     */
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        // With t' = t-1 this gives 0 at t=0 and 1 at t=1; with tension 0 it is 1+t'^3, which never
        // goes above 1.
        return t * t * ((tension + 1) * t + tension) + 1.0f;
    }
}
