/*
 * Shows a paged, pull-to-refresh feed of circle posts and lets the user like or unlike a post.
 * dataList is the single list that the adapter, the click handlers and the network callbacks all
 * use, and every position refers to it. A refresh resets curPager, clears the list and calls
 * loadData, while a load-more calls loadData alone. A tap on the agree view calls agree, which
 * sends the toggle. When that succeeds, freshNewsState fetches the post again and replaces it at
 * the same position, so the shown like state is the server's rather than one guessed on the
 * device.
 */
package cn.selnoza.rzrb.fragment

import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import cn.selnoza.rzrb.MyApplication
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.CircleDetailActivity
import cn.selnoza.rzrb.activity.UserCircleActivity
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration
import cn.selnoza.rzrb.adapter.CircleAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.CircleBean
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_news_circle.*
import okhttp3.Call

class NewsCircleFragment : BaseFragment() {
    lateinit var adapter: CircleAdapter
    var dataList = ArrayList<CircleBean>()
    override fun initData() {
        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(SimpleItemDecoration(mActivity))
        // Long clicks do nothing; a tap on a row opens that post's detail.
        adapter = CircleAdapter(dataList, object : BaseRecAdapter.AdapterListener<CircleBean> {
            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
            }

            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
                val bean = dataList[pos]
                mActivity.startActivityWithData(bean, CircleDetailActivity::class.java)

            }

        })
        rec.setAdapter(adapter)
        adapter.setOnChildClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Child views must carry their list position as an Int under R.id.tag_id; this
                // handler depends on it to find the post.
                val pos = v?.getTag(R.id.tag_id) as Int
                val bean = dataList[pos]
                bean?.let {
                    when (v?.id) {
                        // The avatar opens the author's circle page, and the agree view toggles
                        // the like; other child ids are ignored.
                        R.id.icon -> {
                            mActivity.startActivityWithData(bean, UserCircleActivity::class.java)
                        }
                        R.id.agree -> {
                            agree(pos)
                        }
                    }

                }
            }

        })
        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            override fun refresh() {
                curPager = 0
                dataList.clear()
                loadData()
            }
        })
        rec.startFresh()
    }

    private fun loadData() {
        val params = HashMap<String, String>()
        // appuserId is sent only for a logged-in user, so a guest gets the feed without
        // user-specific data.
        if (UserManager.isLogin())
            params.put("appuserId", UserManager.getUserId())
        params.put("reprotAppuserId", "")
        params.put("page", loadpager)
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/achieveReport", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The answer can come after the view is gone, when rec is no longer there.
                if (view == null) return
                val type = object : TypeToken<NetBean<List<CircleBean>>>() {}.type
                val bean = Gson().fromJson<NetBean<List<CircleBean>>>(response, type)
                bean?.let {
                    // A null info is treated as an empty page, which marks the end of the list and
                    // keeps curPager where it is.
                    val data = it.info ?: ArrayList()
                    dataList.addAll(data)
                    rec.notifyDataChange()
                    rec.stopRefresh(curPager, data.isEmpty())
                    if (data.isNotEmpty())
                        curPager++
                }
            }

            override fun onFailure(call: Call, e: java.lang.Exception) {
                super.onFailure(call, e)
                Log.w("6666", e.message.toString())
                // A failure ends the refresh as if no more data were available, unless the view is
                // already gone.
                if (view == null) return
                rec.stopRefresh(curPager, true)
            }
        })
    }

    private fun agree(pos: Int) {
        val bean = dataList[pos]
        val map = HashMap<String, String>()
        map.put("appuserId", UserManager.getUserId())
        map.put("reportId", bean.reportId.toString())
        // praiseState 1 means the post is already liked, so state "3" is sent to undo the like;
        // any other value sends "1" to like it.
        if (bean.praiseState == 1)
            map.put("state", "3")
        else map.put("state", "1")
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/handleReport", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The post is fetched again before the server message is shown, so the row is
                // updated from the server's current data.
                freshNewsState(pos)
                // The body is parsed as a raw NetBean only to read its message for the toast.
                val bean = Gson().fromJson(response, NetBean::class.java)
                MyApplication.show(bean.message)
            }

            override fun onFailure(call: Call, e: java.lang.Exception) {
                super.onFailure(call, e)
                MyApplication.show(e.message)
            }
        })
    }

    /**
     * pos is used just as agree passed it, so the item at that index must still be the same post
     * when the answer arrives.
     */
    private fun freshNewsState(pos: Int) {
        val bean = dataList[pos]
        val map = HashMap<String, String>()
        map.put("appuserId", UserManager.getUserId())
        map.put("reportId", bean.reportId.toString())
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/achieveAppuserReportInfo", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val type = object : TypeToken<NetBean<CircleBean>>() {}.type
                val bean = Gson().fromJson<NetBean<CircleBean>>(response, type)
                bean?.let {
                    // The whole entry is replaced with the fetched copy, which brings in the new
                    // praiseState along with any other changed fields.
                    dataList.set(pos, it.info)
                    rec.notifyDataChange()
                }
            }

            override fun onFailure(call: Call, e: java.lang.Exception) {
                super.onFailure(call, e)

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_circle

    }
}
