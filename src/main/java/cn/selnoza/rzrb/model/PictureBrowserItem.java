/*
 * A Serializable bundle of public fields: kind, index, a picture URL list, pid, title and url. It
 * has no behaviour of its own.
 */
package cn.selnoza.rzrb.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PictureBrowserItem implements Serializable  {
	public int kind;
	 
	public int index; 
	public ArrayList<String>pictureUrlList;
	public int pid;
	public String title;
	public String url;
	  
}
