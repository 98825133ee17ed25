/*
 * Binds LivePicBean rows in the live_pic_item layout. Each row shows the user's photo, nickname,
 * content and datetime, and lays the post's pictures out in a ColumnView. Each holder owns one
 * picture list and one ColumnViewAdapter that reads it. onBind refills that list for the current
 * row, hands the adapter to the column view and calls notifyChange, so the picture callbacks work
 * on the row bound last. Tapping a picture opens ImageActivity with that picture's original.
 */
package cn.selnoza.rzrb.adapter

import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView

import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.ImageActivity
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter.AdapterListener
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter.BaseHolder
import cn.selnoza.rzrb.bean.LivePicBean
import cn.selnoza.rzrb.bean.LivePicBean.PicsrcEntity
import cn.selnoza.rzrb.views.ColumnView
import cn.selnoza.rzrb.views.CornorCenterCrop
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LivePicAdapter(dataList: List<LivePicBean>, listener: AdapterListener<LivePicBean>) : BaseRecAdapter<LivePicBean>(dataList, listener) {

    private var onChildClick: OnClickListener? = null

    fun setOnChildClick(onChildClick: OnClickListener) {
        this.onChildClick = onChildClick
    }


    /**
     * Its views are looked up lazily on first access, then reused for as long as the holder lives.
     */
    inner class TopicHolder(view: View) : BaseHolder<LivePicBean>(view) {
        val icon: ImageView by lazy { view.findViewById<ImageView>(R.id.icon) }
        val name: TextView by lazy { view.findViewById<TextView>(R.id.name) }
        val content: TextView by lazy { view.findViewById<TextView>(R.id.content) }
        val info: TextView by lazy { view.findViewById<TextView>(R.id.des) }
        val col: ColumnView by lazy {
            view.findViewById<ColumnView>(R.id.col)
        }

        /**
         * The adapter callbacks and onBind share this list, and it is refilled on every bind, so
         * pos in handleItem and onItemClick indexes the current row's pictures.
         */
        val imgs = ArrayList<PicsrcEntity>()

        var adapter = object : ColumnViewAdapter<PicsrcEntity>(imgs) {

            override fun getItemLayout(): Int {
                return R.layout.image_item
            }

            override fun handleItem(view: View, pos: Int) {
                val img = view.findViewById<ImageView>(R.id.img)
                val pic = imgs[pos]
                // Loads the full original picture with the same CornorCenterCrop transform,
                // argument 2, that the avatar uses.
                Glide.with(mContext).load(pic.original).apply(RequestOptions().transform(CornorCenterCrop(mContext, 2))).into(img)
            }

            override fun onItemClick(pos: Int) {
                val pic = imgs[pos]
                val intent = Intent(mContext, ImageActivity::class.java)
                // ImageActivity receives the picture's original under the key "data".
                intent.putExtra("data", pic.original)
                mContext.startActivity(intent)
            }
        }


        override fun onBind(pos: Int, data: LivePicBean) {
            name.text = data.user.nickname
            content.text = data.content
            info.text = data.datetime
            val manager = Glide.with(mContext)
            manager.load(data.user.photo).apply(RequestOptions().transform(CornorCenterCrop(mContext, 2))).into(icon)

            val pics = data.picsrc
            // The grid shape follows the picture count. One picture gives one column at rate 0.64,
            // two give two columns at 0.64, and three or more give three columns at rate 1f.
            when (pics.size) {

                0 -> {
                    // GONE removes the grid from the row's layout entirely.
                    col.visibility = View.GONE
                }

                1 -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    imgs.addAll(pics)
                    col.setColCount(1)
                    col.setRate(0.64f)

                }

                2 -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    imgs.addAll(pics)
                    col.setColCount(2)
                    col.setRate(0.64f)
                }
                else -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    // At most nine pictures are shown in a 3-column grid
                    if (pics.size > 9){
                        // For example, 12 pictures keep indices 0 through 8 and drop the last
                        // three.
                        imgs.addAll(pics.subList(0,9))
                    }else{
                        imgs.addAll(pics)
                    }
                    col.setColCount(3)
                    col.setRate(1f)
                }

            }
            // The adapter is attached again on every bind because the holder is reused across
            // rows, and notifyChange follows once imgs holds the new pictures.
            col.setAdapter(adapter)
            adapter.notifyChange()
        }
    }

    override fun onCreatViewHolder(root: View, viewType: Int): BaseHolder<LivePicBean> {
        return TopicHolder(root);
    }

    override fun getItemViewType(position: Int, data: LivePicBean): Int {
        // There is a single view type, and getLayoutByType returns live_pic_item whatever type it
        // is given.
        return 0
    }

    override fun getLayoutByType(viewType: Int): Int {
        return R.layout.live_pic_item
    }


}
