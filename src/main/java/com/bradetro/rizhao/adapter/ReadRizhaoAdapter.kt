/*
 * Binds a list of PaperBean items to rows that each show one image. All items share view type 0
 * and the read_paper_item layout. Each Holder loads picsrc through Glide, applying
 * CornorCenterCrop with the value 5.
 */
package com.bradetro.rizhao.adapter

import android.view.View
import android.widget.ImageView
import cn.selnoza.rzrb.R
import com.bradetro.rizhao.activity.rec.BaseRecAdapter
import com.bradetro.rizhao.bean.PaperBean
import com.bradetro.rizhao.views.CornorCenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ReadRizhaoAdapter(dataList: List<PaperBean>, listener: BaseRecAdapter.AdapterListener<PaperBean>) :
        BaseRecAdapter<PaperBean>(dataList, listener){

    override fun onCreatViewHolder(root: View?, viewType: Int): BaseHolder<PaperBean> {
        // root is assumed non-null here.
        return Holder(root!!)
    }

    override fun getItemViewType(position: Int, data: PaperBean?): Int {
        return 0
    }

    override fun getLayoutByType(viewType: Int): Int {
        return R.layout.read_paper_item
    }


    inner class Holder(view: View) : BaseHolder<PaperBean>(view) {

        /**
         * The view lookup happens once, on first access, and is reused when the holder is rebound.
         */
        val icon: ImageView by lazy {
            view.findViewById<ImageView>(R.id.icon)
        }

        override fun onBind(pos: Int, data: PaperBean) {
            Glide.with(mContext).load(data.picsrc).apply(RequestOptions().transform(CornorCenterCrop(mContext,5))).into(icon)
        }

    }

}
