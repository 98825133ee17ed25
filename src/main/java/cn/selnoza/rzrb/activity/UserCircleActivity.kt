/*
 * Shows a paged list of circle posts belonging to the user passed in as mData, loaded from a
 * report endpoint and displayed through CircleAdapter in the rec view. A refresh resets curPager
 * and clears dataList before loading, while load-more just fetches the next page and appends it.
 * Row taps open a detail screen. Child clicks either open a topic list or toggle praise, after
 * which that single post is fetched again and replaced at the same position. dataList is the one
 * list shared by the adapter and every network callback.
 */
package cn.selnoza.rzrb.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import cn.selnoza.rzrb.MyApplication
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration
import cn.selnoza.rzrb.adapter.CircleAdapter
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.CircleBean
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_user_circle.*
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap

class UserCircleActivity : BaseActivity<CircleBean>(){

    lateinit  var adapter: CircleAdapter

    /**
     * The same instance is handed to the adapter and never reassigned, so changes made here become
     * visible only after rec.notifyDataChange is called.
     */
    var dataList: ArrayList<CircleBean> = ArrayList()

    override fun initData() {
        super.initData()
        if (mData != null) {
            val bean = mData
            initTop("${bean.nickname}")
        }

        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(SimpleItemDecoration(mActivity))
        adapter = CircleAdapter(dataList, object : BaseRecAdapter.AdapterListener<CircleBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
                val bean = dataList[pos]
                mActivity.startActivityWithData(bean, CircleDetailActivity::class.java)
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {

            }
        })
        rec.setAdapter(adapter)
        adapter.setOnChildClick(View.OnClickListener {
            // The row position comes from the clicked view's R.id.tag_id tag, so the adapter must
            // set that tag on every child view it wires to this listener.
            val pos = it.getTag(R.id.tag_id) as Int
            val bean = dataList[pos]
            if (bean != null) {
                when (it.id) {
                    R.id.info_more -> {
                        mActivity.startActivityWithData(bean, TopicNewsListActivity::class.java)
                    }
                    R.id.bottom_agree -> {
                        agree(pos)
                    }
                }

            }
        })

        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            override fun refresh() {
                // Resetting the counter and clearing the list before loading makes the first page
                // replace the old rows instead of being appended to them.
                curPager = 0
                dataList.clear()
                loadData()
            }
        })
        rec.startFresh()
    }

    private fun loadData() {
        //用户提交的话题信息
        val map = HashMap<String, String>()
        if (UserManager.isLogin()) {
            val userId = UserManager.getUserId()
            map["appuserId"] = userId
        }
        if (mData != null) {
            val bean = mData
            map["reprotAppuserId"] = "${bean.reprotAppuserId}"
        }
        // The page parameter comes from loadpager, not directly from curPager.
        map["page"] = loadpager
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveReport", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val bean: NetBean<List<CircleBean>>? = Gson().fromJson<NetBean<List<CircleBean>>>(response, object : TypeToken<NetBean<List<CircleBean>>>() {

                }.type)
                if (bean != null) {
                    val info = bean.info
                    dataList.addAll(info)
                    rec.notifyDataChange()
                    // stopRefresh receives the counter value before it is incremented. For
                    // example, with curPager at 2 and ten items returned, it gets (2, false) and
                    // curPager then becomes 3. An empty page leaves the counter unchanged.
                    rec.stopRefresh(curPager, info.isEmpty())
                    if (!info.isEmpty()) curPager++
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // On failure curPager is not advanced, and the view is told the data is not
                // exhausted, so a later load-more can try again.
                rec.stopRefresh(curPager, false)
            }
        })
    }

    private fun agree(pos: Int) {
        val bean = dataList[pos]

        val map = HashMap<String, String>()
        val userId = UserManager.getUserId()
        map["appuserId"] = userId
        map["reportId"] = "${bean.reportId}"
        // The request toggles against the current value: state "3" is sent when praiseState is 1,
        // and "1" is sent for any other value.
        if (bean.praiseState == 1) {
            map["state"] = "3"
        } else {
            map["state"] = "1"
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/handleReport", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The post is fetched again as soon as any response arrives, before the reply is
                // parsed, so the row reflects the server's state rather than a locally flipped
                // flag.
                freshNewsState(pos)
                val netBean = Gson().fromJson(response, NetBean::class.java)
                MyApplication.show(netBean.message)
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                MyApplication.show(e.message)
            }
        })
    }

    /**
     * Fetches one post by its reportId and writes it back at pos, which was captured when the
     * request started, then redraws the list.
     */
    private fun freshNewsState(pos: Int) {
        val bean = dataList[pos]
        //用户提交的话题信息
        val map = HashMap<String, String>()
        val userId = UserManager.getUserId()
        map["appuserId"] = userId
        map["reportId"] = "${bean.reportId}"
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserReportInfo", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val bean: NetBean<CircleBean>? = Gson().fromJson<NetBean<CircleBean>>(response, object : TypeToken<NetBean<CircleBean>>() {

                }.type)
                if (bean != null) {
                    dataList[pos] = bean.info
                    rec.notifyDataChange()
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
            }
        })
    }

    /**
     * This layout provides the rec view that the synthetic import accesses in initData and the
     * callbacks.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_user_circle
    }
}
