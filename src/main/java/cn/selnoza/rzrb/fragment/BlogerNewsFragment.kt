/*
 * Shows a paged, pull-to-refresh list of news items for the media id and channel passed in the
 * fragment arguments. initData reads the arguments, wires the RecyclerView adapter and its
 * refresh/load callbacks, then starts a refresh. Each callback calls loadNews, which posts a
 * request with the current page and adds the returned items to the shared mDatas list. curPager
 * counts the pages loaded and moves forward only when a response holds data. Tapping an item opens
 * an activity chosen by the item's outType.
 */
package cn.selnoza.rzrb.fragment

import android.support.v7.widget.LinearLayoutManager
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.VoteActivity
import cn.selnoza.rzrb.activity.WebActivity
import cn.selnoza.rzrb.activity.WebVoteActivity
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.NewsAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.Bloger
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.bean.NewsBean
import cn.selnoza.rzrb.bean.NewsTypeBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_bloger_news.*
import okhttp3.Call

class BlogerNewsFragment : BaseFragment() {
    var mediaId: String? = null
    var bloger: Bloger? = null
    var type: NewsTypeBean? = null

    val mDatas = ArrayList<NewsBean>()
    lateinit var mAdapter: NewsAdapter

    override fun initData() {
        arguments?.let {
            bloger = it.getSerializable("data") as Bloger?

            mediaId = it.getString("mediaId")

            // The "type" argument must be present, because the cast to non-null NewsTypeBean
            // throws if it is missing.
            type = it.getSerializable("type") as NewsTypeBean
        }


        rec.layoutManager = LinearLayoutManager(mActivity)

        mAdapter = NewsAdapter(mDatas, object : AdapterListenerImp<NewsBean>() {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<NewsBean>, pos: Int) {
                // The tap position indexes straight into mDatas, so the adapter and this list must
                // stay in step.
                val bean = mDatas[pos]
                // Routing by outType: 1 opens WebActivity and 4 opens VoteActivity; 2, 3 and any
                // other value open WebVoteActivity.
                if(bean.outType==1){
                    mActivity.startActivityWithData(bean,WebActivity::class.java)
                }else if(bean.outType==2){
                    mActivity.startActivityWithData(bean,WebVoteActivity::class.java)
                }else if(bean.outType==3){
                    mActivity.startActivityWithData(bean,WebVoteActivity::class.java)
                }else if(bean.outType==4){
                    mActivity.startActivityWithData(bean,VoteActivity::class.java)
                }else{
                    mActivity.startActivityWithData(bean,WebVoteActivity::class.java)
                }

            }


        })
        rec.setAdapter(mAdapter)




        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadNews()
            }

            override fun refresh() {
                // The page counter is reset and the list cleared before the request, so a refresh
                // starts again at the first page and does not append to old rows.
                curPager = 0
                mDatas.clear()
                loadNews()
            }
        })

        rec.startFresh()
    }


    private fun loadNews() {
        val params = HashMap<String, String>()
        params["appuserId"] = UserManager.getUserId()
        params["page"] = loadpager
        // channelId and mediaId are each sent only when they are set, so the server gets only the
        // filters that apply.
        if (type != null) {
            params["channelId"] = type?.channelId.toString()
        }
        if (mediaId != null) {
            params["mediaId"] = mediaId.toString()
        }
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/achieveMediaNewsList", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val type = object : TypeToken<NetBean<List<NewsBean>>>() {}.type
                val bean = Gson().fromJson<NetBean<List<NewsBean>>>(response, type)
                bean?.let {

                    val data = it.info
                    val size = data.size
                    for (i in 0 until size) {
                        val bean = data[i]
                        // Only items whose type is 0 are listed; the rest are dropped silently.
                        if (bean.type == 0) mDatas.add(bean)
                    }


                    // The response can arrive after the view is destroyed, when rec is no longer
                    // there.
                    if (rec == null) return@let
                    rec.notifyDataChange()
                    // The empty flag tells the list that the last page was reached. It comes from
                    // the raw data, not from what passed the filter: a page of 10 items that all
                    // have type 1 adds no rows but still moves curPager on.
                    rec.stopRefresh(curPager, data.isEmpty())
                    if (data.isNotEmpty())
                        curPager++
                }


            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // A failed request ends the refresh the same way an empty page does.
                if (rec != null)
                    rec.stopRefresh(curPager, true)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bloger_news
    }

}
