/*
 * Backs a RecyclerView of picked picture paths followed by one trailing "add" cell. The list
 * starts with the "addPic" entry, and clear keeps it, so callers adding paths through getPaths
 * must insert before the last element. Bound rows before the last decode their path with
 * getSmallBitmap and show a delete icon. The last row shows the add image with the delete icon
 * hidden. Clicks on either image go to the listener, if one is set, together with the holder's
 * position.
 */
package cn.selnoza.rzrb.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.ArrayList;

public class PictureRecycleAdapter extends RecyclerView.Adapter<PictureRecycleAdapter.PictureViewHolder> {
	private ArrayList<String> paths;
	private Context context;
	private OnPictureItemClickListener onPictureItemClickListener;

	public OnPictureItemClickListener getOnPictureItemClickListener() {
		return onPictureItemClickListener;
	}

	public void setOnPictureItemClickListener(
			OnPictureItemClickListener onPictureItemClickListener) {
		this.onPictureItemClickListener = onPictureItemClickListener;
	}

	public ArrayList<String> getPaths() {
		return paths;
	}
	
	public PictureRecycleAdapter(Context context) {
		super();
		this.context=context;
		paths = new ArrayList<String>();
		// getItemCount counts this entry, so an empty selection still yields one row.
		paths.add("addPic");
	}
	
	public void clear(){
		// Removes from the front until one element is left; e.g. [a, b, addPic] becomes [addPic].
		while(paths.size()>1){
			paths.remove(0);
		}
	}
	
	
	@Override
	public int getItemCount() {
		return paths.size(); 
	}

	@Override
	public void onBindViewHolder(PictureViewHolder viewHolder, int position) {
		// The last position is always drawn as the add cell, whatever string sits there.
		if(position == paths.size() - 1){
			viewHolder.imageView.setImageResource(R.drawable.bl_selectimage_noscale);
			viewHolder.delImageView.setVisibility(View.GONE);
		}else{ 
			String path=paths.get(position);
			// Decodes on the calling thread at every bind.
			Bitmap bitmap=CommonUtil.getSmallBitmap(path);
			viewHolder.imageView.setImageBitmap(bitmap);
			viewHolder.delImageView.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public PictureViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
		// Inflates with a null parent.
		View itemImageView=View.inflate(context, R.layout.item_imageview, null);
		PictureViewHolder viewHolder=new PictureViewHolder(itemImageView);
		return viewHolder;
	}
	
	
	public class PictureViewHolder extends RecyclerView.ViewHolder{

		public ImageView imageView; 
		public ImageView delImageView;
		public PictureViewHolder(View itemView) {
			super(itemView);
			imageView=(ImageView)itemView.findViewById(R.id.itemImageView); 
			delImageView=(ImageView)itemView.findViewById(R.id.itemDelete); 
			// The listener field is read at click time, so one set after the holders exist still
			// receives clicks.
			imageView.setOnClickListener(new View.OnClickListener() {  
				@Override
				public void onClick(View v) {
			    	if (onPictureItemClickListener != null) {  
			    		// getPosition gives the holder's adapter position at click time, which
			    		// indexes into paths.
			    		onPictureItemClickListener.onPictureClickListener(v, getPosition());
			        } 
					
				}
			});
			
			delImageView.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) { 
			    	if (onPictureItemClickListener != null) {  
			    		onPictureItemClickListener.onDeleteListener(v, getPosition());
			        } 
				}
			});
		}
	} 
	
	/**
	 * onPictureClickListener also fires for the add cell; receivers tell it apart by comparing
	 * position with getItemCount() - 1.
	 */
	public interface OnPictureItemClickListener {
		void onPictureClickListener(View view, int position);
		void onDeleteListener(View view, int position);
	} 
  
}
