/*
 * Shows a paged list of circle posts in a RecyclerView and lets the user open a post, open its
 * author's page, or toggle praise on it. initData attaches the adapter to dataList, wires the
 * click and refresh/load listeners, and then calls startFresh to trigger the first load. Each
 * loadData reply is appended to dataList, and curPager only moves forward when a page comes back
 * non-empty. A praise toggle posts to handleReport and then re-fetches that one post, putting it
 * back at the same index.
 */
package com.bradetro.rizhao.fragment

import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.CircleAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.CircleBean
import cn.selnoza.rzrb.R
import com.bradetro.rizhao.MyApplication
import com.bradetro.rizhao.activity.CircleDetailActivity
import com.bradetro.rizhao.activity.UserCircleActivity
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration
import com.bradetro.rizhao.bean.NetBean
import com.bradetro.rizhao.manager.UserManager
import com.bradetro.rizhao.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_news_circle.*
import okhttp3.Call

class NewsCircleFragment : BaseFragment() {

    /**
     * The adapter is built on this same list object, so loads change it in place, and every click
     * position indexes into it.
     */
    var dataList = ArrayList<CircleBean>()

    lateinit var adapter: CircleAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_circle
    }

    override fun initData() {
        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(SimpleItemDecoration(mActivity))
        // A row tap opens the detail screen with the bean at the tapped position.
        adapter = CircleAdapter(dataList, object : BaseRecAdapter.AdapterListener<CircleBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
                mActivity.startActivityWithData(dataList[pos], CircleDetailActivity::class.java)
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {

            }

        })
        rec.adapter = adapter
        adapter.setOnChildClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The row position is read from the view's tag under R.id.tag_id, not from a
                // holder.
                val pos = v.getTag(R.id.tag_id) as Int
                val bean = dataList[pos] ?: return
                // Only the keep and icon views are handled here; any other child click is ignored.
                when (v.id) {
                    R.id.keep -> {
                        agree(pos)
                    }
                    R.id.icon -> {
                        mActivity.startActivityWithData(bean, UserCircleActivity::class.java)
                    }
                }
            }
        })

        rec.setLoadListener(object : RefreshLoadListener {
            override fun upload() {
                loadData()
            }

            // A refresh sets curPager back to 0 and empties the list before loading, so the reply
            // fills an empty list instead of being appended after old rows.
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
        if (UserManager.isLogin()) {
            params["appuserId"] = UserManager.getUserId()
        }
        params["reprotAppuserId"] = ""
        params["page"] = loadpager
        HttpUtls.getInstance(mActivity).post("https://app.news.example/rizhao/frontAPI/achieveReport", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The answer can come after the view is gone, when rec is no longer there.
                if (view == null) return
                val data =
                    Gson().fromJson<NetBean<List<CircleBean>>?>(response, object : TypeToken<NetBean<List<CircleBean>>?>() {}.type)
                // If the reply parses to null, nothing below runs and dataList is left unchanged.
                data?.let { net ->
                    val info = net.info ?: ArrayList()
                    dataList.addAll(info)
                    rec.notifyDataChange()
                    // stopRefresh gets the current page and whether this reply was empty. For
                    // example, ten posts on page 0 pass (0, false) and then raise curPager to 1,
                    // while an empty reply passes (0, true) and keeps curPager at 0.
                    rec.stopRefresh(curPager, info.isEmpty())
                    if (info.isNotEmpty()) {
                        curPager++
                    }
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                Log.w("6666", e.message.toString())
                if (view == null) return
                // A failed request ends the refresh the same way an empty page does.
                rec.stopRefresh(curPager, true)
            }
        })
    }

    private fun agree(pos: Int) {
        val bean = dataList[pos]
        val params = HashMap<String, String>()
        params["appuserId"] = UserManager.getUserId()
        params["reportId"] = bean.reportId.toString()
        if (bean.praiseState == 1) {
            //已经赞了，取消赞
            params["state"] = "3"
        } else {
            //未赞，去赞
            params["state"] = "1"
        }
        HttpUtls.getInstance(mActivity).post("https://app.news.example/rizhao/frontAPI/handleReport", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The row is re-fetched before the message is parsed, so it refreshes whatever the
                // server's message says.
                freshNewsState(pos)
                val data = Gson().fromJson(response, NetBean::class.java)
                MyApplication.show(data.message)
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                MyApplication.show(e.message)
            }
        })
    }

    /**
     * Fetches one post by its reportId and swaps it into dataList at pos, so the praise state
     * shown matches the server's.
     */
    private fun freshNewsState(pos: Int) {
        val bean = dataList[pos]
        val params = HashMap<String, String>()
        params["appuserId"] = UserManager.getUserId()
        params["reportId"] = bean.reportId.toString()
        HttpUtls.getInstance(mActivity).post("https://app.news.example/rizhao/frontAPI/achieveAppuserReportInfo", params,
            object : HttpUtls.RealCallback() {
                override fun onResponse(call: Call, response: String) {
                    super.onResponse(call, response)
                    val data = Gson().fromJson<NetBean<CircleBean>>(response, object : TypeToken<NetBean<CircleBean>>() {}.type)
                    data?.let {
                        // The entry is replaced, not appended, so the list keeps the same length
                        // and order.
                        dataList[pos] = it.info
                        rec.notifyDataChange()
                    }
                }

                override fun onFailure(call: Call, e: Exception) {
                    // On failure the row keeps its previous state.
                    super.onFailure(call, e)
                }
            })
    }

}
