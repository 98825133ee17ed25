/*
 * Shows PaperBean rows as images only. Each row uses read_paper_item, and its holder loads the
 * bean's picsrc into the icon view with Glide, through CornorCenterCrop with argument 5. Every row
 * gets view type 0.
 */
package cn.selnoza.rzrb.adapter

import android.view.View
import android.widget.ImageView

import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter.AdapterListener
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter.BaseHolder
import cn.selnoza.rzrb.bean.PaperBean
import cn.selnoza.rzrb.views.CornorCenterCrop

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ReadRizhaoAdapter(dataList: List<PaperBean>, listener: AdapterListener<PaperBean>) : BaseRecAdapter<PaperBean>(dataList, listener) {


    inner class Holder(view: View) : BaseHolder<PaperBean>(view){
        val icon by lazy { view.findViewById<ImageView>(R.id.icon) }

        override fun onBind(pos: Int, data: PaperBean) {
            Glide.with(mContext).load(data.picsrc).apply(RequestOptions().transform(CornorCenterCrop(mContext,5))).into(icon)
        }

    }

    override fun onCreatViewHolder(root: View?, viewType: Int): BaseHolder<PaperBean> {
        // root is declared nullable but is asserted non-null here, so a null root throws
        // NullPointerException.
        return Holder(root!!)
    }

    /**
     * Every row reports type 0, so getLayoutByType always resolves to read_paper_item.
     */
    override fun getItemViewType(position: Int, data: PaperBean?): Int {
        return 0
    }

    override fun getLayoutByType(viewType: Int): Int {
        return R.layout.read_paper_item
    }

}
