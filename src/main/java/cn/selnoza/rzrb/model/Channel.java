/*
 * Wraps an ordered list of channel items, built empty or from one string per item; add appends at
 * the end.
 */
package cn.selnoza.rzrb.model;

import java.util.ArrayList;

public class Channel {
	private ArrayList<ChannelItem> ChannelList = null;
	public Channel(){
		ChannelList = new ArrayList<ChannelItem>();
	}
	
	public Channel(String[]arr){
		ChannelList = new ArrayList<ChannelItem>();
		// Unlike Category, a null array here throws NullPointerException.
		for(int i = 0;i<arr.length;i++){
			ChannelItem item = new ChannelItem(arr[i]);
			ChannelList.add(item);
		}
	}
	
	public void add(ChannelItem item){
		ChannelList.add(item);
	}
	
	public ArrayList<ChannelItem> getList()
	{
		return ChannelList;
	}
}
