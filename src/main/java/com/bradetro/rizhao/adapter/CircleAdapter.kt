/*
 * Shows a list of CircleBean entries as three kinds of row, picked by each item's type field: 1
 * gives a comment row, 2 a title row, and any other value a topic row. getItemViewType,
 * getLayoutByType and onCreatViewHolder read the same numbers, so all three must change together.
 * The topic and comment holders each keep their own picture list, which feeds a ColumnViewAdapter
 * and is refilled on each bind. One click listener set through setOnChildClick is shared by all
 * rows, and the row position is stored on each clicked view under R.id.tag_id so the listener can
 * tell rows apart.
 */
package com.bradetro.rizhao.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.selnoza.rzrb.R

import com.bradetro.rizhao.activity.ImageActivity
import com.bradetro.rizhao.activity.rec.BaseRecAdapter
import com.bradetro.rizhao.bean.CircleBean
import com.bradetro.rizhao.bean.CircleBean.PicBean
import com.bradetro.rizhao.bean.CircleCommentBean
import com.bradetro.rizhao.views.ColumnView
import com.bradetro.rizhao.views.CornorCenterCrop
import com.bradetro.rizhao.views.TextImageView
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CircleAdapter(dataList: List<CircleBean>, listener: BaseRecAdapter.AdapterListener<CircleBean>) :
        BaseRecAdapter<CircleBean>(dataList, listener) {

    /**
     * Rows check this only while binding, so it must be set before rows bind; rows bound while it
     * is null get no child listeners.
     */
    private var onChildClick: View.OnClickListener? = null

    public fun setOnChildClick(onChildClick: View.OnClickListener) {
        this.onChildClick = onChildClick
    }

    /**
     * For example, a type of 1 gives news_circle_item_comment, and a type of 0 or 7 falls to
     * news_circle_item.
     */
    override fun getLayoutByType(viewType: Int): Int {
        return when (viewType) {
            1 -> {
                R.layout.news_circle_item_comment
            }

            2 -> {
                R.layout.news_circle_comment_title
            }

            else -> {
                R.layout.news_circle_item
            }
        }
    }

    /**
     * The item's own type becomes the view type, and it must match the numbers used in
     * getLayoutByType and onCreatViewHolder.
     */
    override fun getItemViewType(position: Int, data: CircleBean): Int {
        return data.type
    }

    override fun onCreatViewHolder(root: View, viewType: Int): BaseHolder<CircleBean>? {
        return when (viewType) {
            1 -> {
                CommentHolder(root)
            }

            2 -> {
                TitleHolder(root)
            }

            else -> {
                TopicHolder(root)
            }
        }
    }

    /**
     * Binds no data, so the row shows its layout as it is.
     */
    inner class TitleHolder(view: View) : BaseHolder<CircleBean>(view) {
        override fun onBind(pos: Int, data: CircleBean) {

        }
    }


    inner class TopicHolder(view: View) : BaseHolder<CircleBean>(view) {
        val icon by lazy { view.findViewById<ImageView>(R.id.icon) }
        val name by lazy { view.findViewById<TextView>(R.id.name) }
        val content by lazy { view.findViewById<TextView>(R.id.content) }
        val info by lazy { view.findViewById<TextView>(R.id.des) }
        val col by lazy { view.findViewById<ColumnView>(R.id.col) }
        val comment by lazy { view.findViewById<TextImageView>(R.id.comment) }
        val agree by lazy { view.findViewById<TextImageView>(R.id.agree) }
        val imgs = arrayListOf<PicBean>()
        /**
         * handleItem and onItemClick index into imgs, so imgs must be refilled before notifyChange
         * runs.
         */
        var adapter = object : ColumnViewAdapter<PicBean>(imgs) {
            override fun handleItem(view: View, pos: Int) {
                val img = view.findViewById<ImageView>(R.id.img)
                val data = imgs[pos]
                Glide.with(mContext)
                        .load(data.url)
                        .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2)))
                        .into(img)
            }

            override fun getItemLayout(): Int {
                return R.layout.image_item
            }

            // Opens ImageActivity with the tapped picture's url passed under the "data" key.
            override fun onItemClick(pos: Int) {
                val data = imgs[pos]
                var intent = Intent(mContext, ImageActivity::class.java)
                intent.putExtra("data", data.url)
                mContext.startActivity(intent)
            }
        }

        override fun onBind(pos: Int, data: CircleBean) {
            name.text = data.nickname
            content.text = data.content
            info.text = data.datetime
            // Counts are shown as plain decimal numbers.
            comment.text = data.commentCount.toString()
            agree.text = data.praiseCount.toString()
            // Only a praiseState of 1 shows the agree2 icon, and every other value shows agree1.
            if (data.praiseState == 1) {
                agree.setSrc(R.drawable.agree2)
            } else {
                agree.setSrc(R.drawable.agree1)
            }
            Glide.with(mContext).load(data.headIcon)
                    .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2))).into(icon)
            if (onChildClick != null) {
                // The position tag lets one shared listener find which row's icon or agree view
                // was tapped.
                icon.setTag(R.id.tag_id, pos)
                icon.setOnClickListener(onChildClick)
                agree.setTag(R.id.tag_id, pos)
                agree.setOnClickListener(onChildClick)
            }

            //set imgs
            var urls = data.picsrc
            // Picture count sets the grid: 1 picture gives one column at rate 0.64, 2 give two
            // columns at rate 0.64, and 3 or more give three columns at rate 1.
            when (urls.size) {
                0 -> {
                    // imgs is left as the last bind left it, but the grid is hidden.
                    col.visibility = View.GONE
                }

                1 -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    imgs.addAll(urls)
                    col.setColCount(1)
                    col.setRate(0.64f)
                }

                2 -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    imgs.addAll(urls)
                    col.setColCount(2)
                    col.setRate(0.64f)

                }

                else -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    // Caps the grid at nine pictures; for example, 12 urls keep only indexes 0 to
                    // 8.
                    if (urls.size > 9) {
                        imgs.addAll(urls.subList(0, 9))
                    } else {
                        imgs.addAll(urls)
                    }
                    col.setColCount(3)
                    col.setRate(1f)
                }
            }
            // The adapter is set again on each bind because a recycled view may have shown another
            // holder's state.
            col.setAdapter(adapter)
            adapter.notifyChange()
        }
    }

    inner class CommentHolder(view: View) : BaseHolder<CircleBean>(view) {
        val icon by lazy { view.findViewById<ImageView>(R.id.icon) }
        val name by lazy { view.findViewById<TextView>(R.id.name) }
        val content by lazy { view.findViewById<TextView>(R.id.content) }
        val info by lazy { view.findViewById<TextView>(R.id.des) }
        val col by lazy { view.findViewById<ColumnView>(R.id.col) }
        val imgs = arrayListOf<PicBean>()
        var adapter = object : ColumnViewAdapter<PicBean>(imgs) {
            override fun handleItem(view: View, pos: Int) {
                val img = view.findViewById<ImageView>(R.id.img)
                val data = imgs[pos]
                Glide.with(mContext)
                        .load(data.url)
                        .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2)))
                        .into(img)
            }

            override fun getItemLayout(): Int {
                return R.layout.image_item
            }

            override fun onItemClick(pos: Int) {
                // Passes the holder and the picture index to the list listener, not the row
                // position; this differs from topic rows, which open the image viewer.
                mListener?.onItemClick(this@CommentHolder, pos)
            }

        }

        override fun onBind(pos: Int, data: CircleBean) {
            // Comment rows carry their data in extraData, and the cast fails with an exception if
            // it holds anything other than a CircleCommentBean.
            var item = data.extraData as CircleCommentBean
            name.text = item.nickname
            content.text = item.content
            info.text = item.datetime
            Glide.with(mContext).load(item.headIcon)
                    .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2))).into(icon)
            if (onChildClick != null) {
                // Only the avatar gets the shared listener here, because comment rows have no
                // agree view.
                icon.setTag(R.id.tag_id, pos)
                icon.setOnClickListener(onChildClick)
            }

            // comment images are never shown
            var urls = data.picsrc
            col.visibility = View.GONE

            // The adapter is still set and notified while hidden, so the grid stays bound to this
            // holder's list.
            col.setAdapter(adapter)
            adapter.notifyChange()
        }

    }
}
