/*
 * Pages through product groups with one FreeDomCombinationFragment per title. Each fragment
 * receives its group's sub-products, the shared extra string and its page index, plus its title
 * under the "arg" key. The page count comes from titles, so groups needs at least as many entries
 * as titles, or createFragment throws ArrayIndexOutOfBoundsException.
 */
package com.evredor.jxmall.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evredor.jxmall.fragment.combination.FreeDomCombinationFragment;
import com.evredor.sdk.DataCenter.Item.Model.ProductGroupApiModel;

public class GroupPagerAdapter extends FragmentPagerAdapter{
	
	private String[] titles;
	
	private ProductGroupApiModel[] groups;
	
	private Context context;
	
	private String extra;
	
	public GroupPagerAdapter(Context context, String[] titles, ProductGroupApiModel[] groups, String extra, FragmentManager fm){
		super(fm);
		this.context = context;
		this.titles = titles;
		this.groups = groups;
		this.extra = extra;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter asks for a fragment only when none exists yet for the position, so
		// later setGroups or setTitles calls do not rebuild pages already created.
		return createFragment(position);
	}

	public FreeDomCombinationFragment createFragment(int position){
		FreeDomCombinationFragment fragment = new FreeDomCombinationFragment(groups[position].getSubProducts(), extra, position);
		Bundle bundle = new Bundle();
		bundle.putString("arg", titles[position]);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	@Override
	public int getCount() {
		// Null or empty titles give zero pages.
		return titles!=null&&titles.length>0?titles.length:0;
	}

	public ProductGroupApiModel[] getGroups() {
		return groups;
	}

	public void setGroups(ProductGroupApiModel[] groups) {
		this.groups = groups;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String[] getTitles() {
		return titles;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

}
