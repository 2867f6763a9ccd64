/*
 * Runs a TabHost whose tabs each stand for a fragment, tagged by that fragment class's name.
 * Callers must construct the manager with parallel arrays (classes, fragments, title ids and
 * optional icon ids), then call setTabResIds, then setupTabs. setupTabs inflates one indicator per
 * tab and registers the tabs. Every tab change reaches switchTab through TabChangeListener.
 * switchTab blocks the cart and mine tabs until login. In one transaction it hides every fragment
 * already in the FragmentManager, adds or shows the chosen one, and then notifies the
 * TabSwitchListener.
 */
package com.evredor.jxmall.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.fragment.mine.MineFragment;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;
import com.evredor.jxmall.utils.TabViewFactory;
import com.evredor.sdk.DataCenter.User.UserApi;

import java.lang.reflect.Field;

public class FragmentTabManager {

    private FragmentActivity activity;
    TabHost tabHost;
    private FragmentTransaction fragmentTransaction;
    private int containerId, tabLayoutId, tabTitleViewId, tabIconViewId, tabBadgeViewId;
    /**
     * Holds one inflated indicator per tab, at the same index as tabClasses; setTabBadge edits
     * these.
     */
    private RelativeLayout tabViews[];
    /**
     * switchTab refills this from the FragmentManager by tag; a null slot means that tab's
     * fragment has not been added yet.
     */
    private Fragment[] cachedFragments;

    private Class<?>[] tabClasses;
    private int[] tabIconRes;
    private int[] tabTitleRes;
    /**
     * A fragment here is used only the first time its tab is shown; later the instance found by
     * tag is shown instead.
     */
    private Fragment[] tabFragments;

    /**
     * Index of the last completed switch. It is restored into the TabHost when login blocks a
     * switch.
     */
    int currentIndex = 0;

    private TabSwitchListener tabSwitchListener;

    /**
     * Leaves tabIconRes null, so initTabViews passes icon 0. tabFragments and tabTitleRes need at
     * least tabClasses.length entries.
     */
    public FragmentTabManager(FragmentActivity activity, Class<?>[] tabClasses, Fragment[] tabFragments, int[] tabTitleRes){
        this.activity = activity;
        this.tabClasses = tabClasses;
        this.tabFragments = tabFragments;
        this.tabTitleRes = tabTitleRes;
        this.tabViews = new RelativeLayout[this.tabClasses.length];
        this.cachedFragments = new Fragment[this.tabClasses.length];
    }

    public FragmentTabManager(FragmentActivity activity, Class<?>[] tabClasses, Fragment[] tabFragments, int[] tabIconRes, int[] tabTitleRes){
        this.activity = activity;
        this.tabClasses = tabClasses;
        this.tabFragments = tabFragments;
        this.tabIconRes = tabIconRes;
        this.tabTitleRes = tabTitleRes;
        this.tabViews = new RelativeLayout[this.tabClasses.length];
        this.cachedFragments = new Fragment[this.tabClasses.length];
    }

    /**
     * Must be called before setupTabs, because createTabView inflates tabLayoutId and looks up the
     * title and icon ids; setTabBadge uses the badge id.
     */
    public void setTabResIds(int containerId, int tabLayoutId, int tabTitleViewId, int tabIconViewId, int tabBadgeViewId){
        this.containerId = containerId;
        this.tabLayoutId = tabLayoutId;
        this.tabTitleViewId = tabTitleViewId;
        this.tabIconViewId = tabIconViewId;
        this.tabBadgeViewId = tabBadgeViewId;
    }

    /**
     * index picks the tab shown first, counting in tabClasses order.
     */
    public void setupTabs(int index, Drawable dividerDrawable){
        initTabViews();

        tabHost.setup();
        tabHost.getTabWidget().setDividerDrawable(dividerDrawable);
        tabHost.setOnTabChangedListener(tabChangeListener);
        // set TabHost's private mCurrentTab via reflection while adding tabs
        try {
            Field field;
            // With mCurrentTab at 0 instead of -1, TabHost.addTab does not auto-select the first
            // tab, so switchTab is not run while tabs are still being added. Reflection failures
            // only print a trace.
            field = tabHost.getClass().getDeclaredField("mCurrentTab");
            field.setAccessible(true);
            field.setInt(tabHost, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addAllTabs();
        try {
            Field field = tabHost.getClass().getDeclaredField("mCurrentTab");
            field.setAccessible(true);
            // Resetting to -1 makes the next setCurrentTab count as a change even for index 0, so
            // the listener fires and switchTab shows the initial fragment.
            field.set(tabHost, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tag is the class name, matching what addAllTabs registered.
        tabHost.setCurrentTabByTag(tabClasses[index].getName());
    }

    public int getCurrentIndex(){
        return currentIndex;
    }

    public String getCurrentTag(){
        return tabClasses[this.currentIndex].getName();
    }

    /**
     * Hiding keeps the fragment and its view alive; it needs the transaction that switchTab
     * begins.
     */
    private void detachFragment(Fragment fragment) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }

    private void attachFragment(int index, Fragment fragment) {
        // A fragment added here gets the class-name tag, so the next switchTab finds it with
        // findFragmentByTag and shows it instead of adding it again.
        if (cachedFragments[index] == null) {

            fragmentTransaction.add(this.containerId, fragment, tabClasses[index].getName());
        } else {
            fragmentTransaction.show(cachedFragments[index]);
        }
    }

    private RelativeLayout createTabView(TabWidget tabWidget, int titleId, int iconId) {
        // The tab widget supplies layout params, but the view is not attached; addTab attaches it
        // as the indicator.
        RelativeLayout tabView = (RelativeLayout) LayoutInflater.from(activity).inflate(this.tabLayoutId, tabWidget, false);
        TextView tv = (TextView) tabView.findViewById(this.tabTitleViewId);
        ImageView iv = (ImageView) tabView.findViewById(this.tabIconViewId);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setImageResource(iconId);
        tv.setText(titleId);
        return tabView;
    }

    private void addTab(String tag, RelativeLayout tabIndicator) {
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        tabSpec.setIndicator(tabIndicator);
        // TabViewFactory supplies the TabHost content; the visible page is the fragment placed in
        // containerId.
        tabSpec.setContent(new TabViewFactory(activity.getBaseContext()));
        tabHost.addTab(tabSpec);
    }

    private void initTabViews() {
        // The activity's layout must use android.R.id.tabhost and android.R.id.tabs for these
        // lookups.
        tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
        TabWidget tabWidget = (TabWidget) activity.findViewById(android.R.id.tabs);

        for (int i = 0, size = tabClasses.length; i < size; i++) {
            tabViews[i] = createTabView(tabWidget, tabTitleRes[i], tabIconRes == null ? 0 : tabIconRes[i]);
        }
    }

    private void addAllTabs() {
        for (int i = 0, size = tabClasses.length; i < size; i++) {
            addTab(tabClasses[i].getName(), tabViews[i]);
        }
    }

    public void switchTab(String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A new transaction for each switch; detachFragment and attachFragment write into this
        // field.
        fragmentTransaction = fragmentManager.beginTransaction();

        for (int i = 0, size = tabClasses.length; i < size; i++) {
            // The check depends only on tag, so it decides on the first pass: either it returns or
            // it never blocks. When it blocks, the transaction is left uncommitted. Moving the
            // TabHost back fires the change listener with the previous tag, which re-runs
            // switchTab for that tab.
            if(tag.equals(CartFragment.TAG)){
                if(!UserApi.isLoggedIn()){
                    LoginActivity.start(activity, CartFragment.TAG);
                    tabHost.setCurrentTab(this.currentIndex);
                    return;
                }
            }else if(tag.equals(MineFragment.FRAGMENT_NAME)){
                if(!UserApi.isLoggedIn()){
                    LoginActivity.start(activity, CartFragment.TAG);
                    tabHost.setCurrentTab(this.currentIndex);
                    return;
                }
            }

            // Refreshes the cache with the fragments the FragmentManager currently holds for each
            // tag.
            cachedFragments[i] = fragmentManager.findFragmentByTag(tabClasses[i].getName());
        }

        for (int i = 0, size = tabClasses.length; i < size; i++) {
            detachFragment(cachedFragments[i]);
        }
        // If no class name matches tag, every fragment stays hidden and currentIndex keeps its old
        // value.
        for (int i = 0, size = tabClasses.length; i < size; i++) {
            if (tag.equals(tabClasses[i].getName())) {
                attachFragment(i, tabFragments[i]);
                currentIndex = i;
                break;
            }
        }

        // commit() schedules the transaction, so the listener below runs before the fragment is
        // actually shown.
        fragmentTransaction.commit();

        if(this.tabSwitchListener != null){
            this.tabSwitchListener.onTabSwitched(this.currentIndex);
        }
    }

    public void setOnTabSwitchListener(TabSwitchListener tabSwitchListener){
        this.tabSwitchListener = tabSwitchListener;
    }

    public TabHost getTabHost() {
        return tabHost;
    }

    /**
     * Needs setupTabs to have built tabViews and setTabResIds to have given the badge view id.
     * visibility takes a View constant such as View.GONE.
     */
    public void setTabBadge(int currentTabIndex, String badge, int visibility){
        ((TextView)tabViews[currentTabIndex].findViewById(this.tabBadgeViewId)).setText(badge);
        tabViews[currentTabIndex].findViewById(this.tabBadgeViewId).setVisibility(visibility);
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before setupTabs
     * registers it.
     */
    private TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

    /**
     * Called after each committed switch with the index of the tab now current.
     */
    public interface TabSwitchListener {
        public void onTabSwitched(int tabIndex);
    }

}
