/*
 * Chooses and builds the page transition for a PageContainer: selectEffect records the type and
 * creates a new Rotate, Cube or Flat effect sized from setPageSize, with unknown types getting
 * Flat. isTypeEnabled reports whether the current type is listed in ENABLED_TYPES, which holds
 * only TYPE_ROTATE. Managers can be chained through nextOrCreate.
 */
package com.evredor.jxmall.view.multiscreen;

/**
 * 页面滚动动画效果控制
 *
 */
public class PageEffectManager {
    //页面切换动画类型枚举
	public static final int TYPE_FLAT = 0;
    public static final int TYPE_ROTATE = 1;
    public static final int TYPE_CUBE = 2;

    //页面切换动画实例
    private static PageEffect[] effects;

    //启用页面切换特效的动画类型
    private static final int[] ENABLED_TYPES = { TYPE_ROTATE };

    private PageContainer container;
    /**
     * Created on the first nextOrCreate call; later calls return the same instance and ignore
     * their container argument.
     */
    private PageEffectManager next;
    private int type = TYPE_FLAT ;

    private int pageWidth;
    private int pageHeight;
    
    
    public PageEffectManager(PageContainer container){
    	setContainer(container);
    }
    /**
     * 
     * 
     * @param container
     * @return
     */
    public PageEffectManager nextOrCreate(PageContainer container){
    	if(next == null){
    		next = new PageEffectManager(container);
    	}
    	return next;
    }

    
    
    /**
     * @param pageWidth  the pageWidth to set
     */
    public static void setPageWidth(int pageWidth) {
    	for (int i = 0; i < effects.length; i++) {
    		effects[i].setPageWidth(pageWidth);
		}
    }

    
    /**
     * @param pageHeight  the pageHeight to set
     */
    public static void setPageHeight(int pageHeight) {
    	for (int i = 0; i < effects.length; i++) {
    		effects[i].setPageHeight(pageHeight);
		}
    }
    
    /**
     * @param scrollX  the scrollX to set
     * @param scrollY  the scrollY to set
     */
    public static void setScroll(int scrollX, int scrollY) {
    	for (int i = 0; i < effects.length; i++) {
    		effects[i].setScroll(scrollX ,scrollY);
		}
    }  
    
    /**
     * 设置当前页面尺寸
     * @param pageWidth
     * @param pageHeight
     */
    public void setPageSize(int pageWidth,int pageHeight){
    	// Read only when an effect is created, so call this before selectEffect; it does not
    	// resize effects already made.
    	this.pageWidth = pageWidth;
    	this.pageHeight = pageHeight;
    }
    
    public void setContainer(PageContainer container){
    	this.container = container;
    }
    
    
	public PageContainer getContainer() {
		return container;
	}
	
    /**
     * 判断当前页面是否开启页面切换特效
     * @return
     */
    public boolean isTypeEnabled() {
        // Linear scan of ENABLED_TYPES; e.g. TYPE_CUBE (2) is not listed, so the result is false.
        boolean enabled = false;
        int type = this.type;
        for (int i = 0; i < ENABLED_TYPES.length; i++) {
            if (ENABLED_TYPES[i] == type) {
                enabled = true;
                break;
            }
        }
        return enabled;
    }

    /**
     * Get the current transition type.
     * 
     * @return The current transition type.
     */
    public int getType() {
        return type;
    }

    /**
     * 根据页面切换效果类型，返回动画更新实例
     * @param type 页面切换动画效果类型
     * @return 实现动画效果PageEffect实例
     */
    public PageEffect selectEffect(int type) {
    	// Clears the effects array, which is static and so shared by all managers.
    	clearEffects();
        
        this.type = type;
        return createEffect(type);
    }

    /**
     * @param type 页面切换动画效果类型
     * @return 实现动画效果PageEffect实例
     */
    private PageEffect createEffect(int type) {
        BasePageEffect effect;
        switch (type) {
        case TYPE_ROTATE:
            // Each effect is given this manager and reads the container from it, in its
            // constructor or while drawing.
            effect = new RotatePageEffect(this, pageWidth, pageHeight);
            break;
        case TYPE_CUBE:
            effect = new CubePageEffect(this, pageWidth,pageHeight);
            break;
        case TYPE_FLAT:
            effect = new FlatPageEffect(this, pageWidth,pageHeight);
            break;
        // Unknown types get a flat effect, while this.type keeps the unknown value.
        default:
        	effect = new FlatPageEffect(this, pageWidth,pageHeight);
        	break;

        }
        return effect;
    }
    

    /**
     * 清理掉当前动画特效实例缓存
     */
    private void clearEffects(){
    	effects = null;
    }
    
}
