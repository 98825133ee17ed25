/*
 * Turns a list of CircleBean items into three kinds of row, chosen by each item's type field. Type
 * 1 gives a comment row, type 2 gives a title row that binds nothing, and any other value gives a
 * topic row with avatar, text, counters and a picture grid. Topic and comment rows share one
 * optional click listener. That listener reads the row position from the R.id.tag_id tag that each
 * bind stores on the tapped view. Each topic or comment holder keeps its own picture list and grid
 * adapter and refills them on every bind.
 */
package cn.selnoza.rzrb.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.ImageActivity
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.bean.CircleBean
import cn.selnoza.rzrb.bean.CircleCommentBean
import cn.selnoza.rzrb.views.ColumnView
import cn.selnoza.rzrb.views.CornorCenterCrop
import cn.selnoza.rzrb.views.TextImageView
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CircleAdapter (dataList: List<CircleBean>, listener: BaseRecAdapter.AdapterListener<CircleBean>)
    : BaseRecAdapter<CircleBean>(dataList, listener) {

    /**
     * Holders read this at bind time, so rows bound before the listener is set get no child click
     * handling until they are bound again.
     */
    private var onChildClick: View.OnClickListener? = null

    fun setOnChildClick(onChildClick : View.OnClickListener) {
        this.onChildClick = onChildClick
    }

    override fun onCreatViewHolder(root: View, viewType: Int): BaseHolder<CircleBean> {
        return when(viewType) {
            1 -> CommentHolder(root)
            2 -> TitleHolder(root)
            else -> TopicHolder(root)
        }
    }

    /**
     * getLayoutByType and onCreatViewHolder switch on the same values, so a new row kind needs a
     * branch in both. For example, type 2 pairs news_circle_comment_title with TitleHolder, while
     * type 0 or 5 falls to the topic layout and TopicHolder.
     */
    override fun getItemViewType(position: Int, data: CircleBean): Int {
        return data.type
    }

    override fun getLayoutByType(viewType: Int): Int {
        return when(viewType) {
            1 -> R.layout.news_circle_item_comment
            2 -> R.layout.news_circle_comment_title
            else -> R.layout.news_circle_item
        }
    }

    inner class TopicHolder(view: View) : BaseHolder<CircleBean>(view) {

        val icon : ImageView by lazy { view.findViewById<ImageView>(R.id.icon) }
        val name : TextView by lazy { view.findViewById<TextView>(R.id.name) }
        val content : TextView by lazy { view.findViewById<TextView>(R.id.content) }
        val info : TextView by lazy { view.findViewById<TextView>(R.id.des) }
        val col : ColumnView by lazy { view.findViewById<ColumnView>(R.id.col) }
        val comment : TextImageView by lazy { view.findViewById<TextImageView>(R.id.comment) }
        val agree : TextImageView by lazy { view.findViewById<TextImageView>(R.id.agree) }
        /**
         * The grid adapter below captured this exact list, so binds clear and refill it in place.
         * Assigning a new list would leave the adapter reading the old one.
         */
        val imgs = ArrayList<CircleBean.PicBean>()

        var adapter: ColumnViewAdapter<CircleBean.PicBean> = object : ColumnViewAdapter<CircleBean.PicBean>(imgs) {

            override fun handleItem(view: View, pos: Int) {
                val img = view.findViewById<ImageView>(R.id.img)
                val bean = imgs[pos]
                Glide.with(mContext)
                        .load(bean.url)
                        .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2)))
                        .into(img)
            }

            // Opens ImageActivity for the tapped picture and passes its URL under the "data"
            // extra.
            override fun onItemClick(pos: Int) {
                val bean = imgs[pos]
                val intent = Intent(mContext, ImageActivity::class.java)
                intent.putExtra("data", bean.url)
                mContext.startActivity(intent)
            }

            override fun getItemLayout(): Int {
                return R.layout.image_item
            }
        }


        override fun onBind(pos: Int, data: CircleBean) {
            name.text = data.nickname
            content.text = data.content
            info.text = data.datetime
            comment.setText("${data.commentCount}")
            agree.setText("${data.praiseCount}")

            // Only praiseState 1 shows the agree2 icon, and every other value shows agree1.
            if ( data.praiseState == 1) {
                agree.setSrc(R.drawable.agree2)
            } else  {
                agree.setSrc(R.drawable.agree1)
            }


            Glide.with(mContext)
                    .load(data.headIcon)
                    .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2)))
                    .into(icon)
            // The position tag lets the single shared listener tell which row's avatar or agree
            // button was tapped.
            if (onChildClick != null) {
                icon.setTag(R.id.tag_id, pos)
                icon.setOnClickListener(onChildClick)
                agree.setTag(R.id.tag_id, pos)
                agree.setOnClickListener(onChildClick)
            }

            val picsrc = data.picsrc
            // The picture count sets the grid shape. One picture gives one column at rate 0.64,
            // two give two columns at 0.64, and three or more give three columns at rate 1. An
            // item with 12 pictures keeps indices 0 to 8.
            when(picsrc.size) {
                0 -> {
                    col.visibility = View.GONE
                }
                1 -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    imgs.addAll(picsrc)
                    col.setColCount(1)
                    col.setRate(0.64f)
                }
                2 -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    imgs.addAll(picsrc)
                    col.setColCount(2)
                    col.setRate(0.64f)
                }
                else -> {
                    col.visibility = View.VISIBLE
                    imgs.clear()
                    // at most nine pictures in a 3-column grid
                    if (picsrc.size > 9) {
                        imgs.addAll(picsrc.subList(0,9))
                    } else {
                        imgs.addAll(picsrc)
                    }
                    col.setColCount(3)
                    col.setRate(1f)
                }
            }
            // Attaching the adapter again and calling notifyChange after imgs changes makes the
            // grid draw the list just filled for this row.
            col.adapter = adapter
            adapter.notifyChange()
        }
    }

    /**
     * Comment rows take their text and avatar from the CircleCommentBean stored in extraData, not
     * from the CircleBean's own fields. Picture taps here go to the adapter-level listener instead
     * of opening an image.
     */
    inner class CommentHolder(view : View) : BaseHolder<CircleBean>(view) {
        val icon : ImageView by lazy { view.findViewById<ImageView>(R.id.icon) }
        val name : TextView by lazy { view.findViewById<TextView>(R.id.name) }
        val content : TextView by lazy { view.findViewById<TextView>(R.id.content) }
        val info : TextView by lazy { view.findViewById<TextView>(R.id.des) }
        val col : ColumnView by lazy { view.findViewById<ColumnView>(R.id.col) }
        val imgs = ArrayList<CircleBean.PicBean>()

        var adapter: ColumnViewAdapter<CircleBean.PicBean> = object : ColumnViewAdapter<CircleBean.PicBean>(imgs) {

            override fun handleItem(view: View, pos: Int) {
                val img = view.findViewById<ImageView>(R.id.img)
                val bean = imgs[pos]
                Glide.with(mContext)
                        .load(bean.url)
                        .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2)))
                        .into(img)
            }

            override fun onItemClick(pos: Int) {
                if (mListener != null) {
                    // The listener gets this holder and the tapped picture index, not the row
                    // position.
                    mListener.onItemClick(this@CommentHolder, pos)
                }
            }

            override fun getItemLayout(): Int {
                return R.layout.image_item
            }
        }

        override fun onBind(pos: Int, data: CircleBean) {
            // The cast throws if extraData is null or holds any other type.
            val bean = data.extraData as CircleCommentBean
            name.text = bean.nickname
            content.text = bean.content
            info.text = bean.datetime

            Glide.with(mContext)
                .load(bean.headIcon)
                .apply(RequestOptions().transform(CornorCenterCrop(mContext, 2)))
                .into(icon)
            // Only the avatar is wired here. Comment rows have no agree button.
            if (onChildClick != null) {
                icon.setTag(R.id.tag_id, pos)
                icon.setOnClickListener(onChildClick)
            }

            val picsrc = data.picsrc

            // comments never show a picture grid
            col.visibility = View.GONE
            col.adapter = adapter
            adapter.notifyChange()
        }
    }

    /**
     * Title rows show only what their layout contains and bind no data.
     */
    inner class TitleHolder(view : View) : BaseHolder<CircleBean>(view) {
        override fun onBind(pos: Int, data: CircleBean) {

        }

    }
}
