/*
 * Keeps every category item parsed from strings, plus a second list holding only the items that
 * were checked when parsed. It also builds id-keyed maps of either list.
 */
package cn.selnoza.rzrb.model;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;

public class Category {
	private ArrayList<CategoryItem> cgList = null;
	private ArrayList<CategoryItem> checkedCgList = null;
	public Category(){
		cgList = new ArrayList<CategoryItem>();
		checkedCgList = new ArrayList<CategoryItem>();
	}
	
	public Category(String[]arr){
		cgList = new ArrayList<CategoryItem>();
		checkedCgList = new ArrayList<CategoryItem>();
		// A null array leaves both lists empty.
		if(arr == null) return;
		CategoryItem item;
		for(int i = 0;i<arr.length;i++){
			item = new CategoryItem(arr[i]);
			cgList.add(item);
			// The same object goes into both lists. checkedCgList is filled only here, in this
			// constructor.
			if(item.isChecked()) checkedCgList.add(item);
		}
	}
		
	public ArrayList<CategoryItem> getCgList()
	{
		return cgList;
	}
	
	public ArrayList<CategoryItem> getCheckedCgList()
	{
		return checkedCgList;
		
	}
	
	public HashMap<Integer,CategoryItem> getHashMap(){
		return getHashMap(cgList);
	}
	
	public HashMap<Integer,CategoryItem> getCheckedHashMap(){
		return getHashMap(checkedCgList);
	}
	
	@SuppressLint("UseSparseArrays")
	public static HashMap<Integer,CategoryItem> getHashMap(ArrayList<CategoryItem> l){
		// Items sharing an id keep only the last one seen, so the map can be smaller than the
		// list.
		HashMap<Integer,CategoryItem> hashMap = new HashMap<Integer,CategoryItem>();
		for (CategoryItem cgItem : l) {
			hashMap.put(cgItem.getId(), cgItem);
		}
		return hashMap;
	}
}
