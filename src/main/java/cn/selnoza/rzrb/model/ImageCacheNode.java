/*
 * A holder with public fields that pairs a bitmap with a kind, an array index and a list item
 * position; it declares Serializable.
 */
package cn.selnoza.rzrb.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageCacheNode implements Serializable {
	public Bitmap bitmap;
	public int kind;
	public int arrId;//index of channelList or img
	public int position;//listView Item Position
	/**
	 * Stores the arguments as given, with no checks.
	 */
	public ImageCacheNode(Bitmap bitmap, int kind, int arrId, int position) {
		super();
		this.bitmap = bitmap;
		this.kind = kind;
		this.arrId = arrId;
		this.position = position;
	}
	
}
