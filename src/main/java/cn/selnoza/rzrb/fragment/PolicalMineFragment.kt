/*
 * Shows the current user's questions in a paged list and opens a question when it is tapped.
 * initData reads an optional integer type, sets up PolityAdapter over dataList, and registers a
 * listener whose refresh and load-more both call loadData. loadData posts the page, user id and
 * type. It sets displayType 1 on each returned question, appends the questions, and advances
 * curPager only when the page was non-empty. Refresh empties dataList before the request is sent,
 * not when the response arrives.
 */
package cn.selnoza.rzrb.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.QuestionListActivity
import cn.selnoza.rzrb.activity.WebQuestionActivity
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.PolityAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.bean.QuestionBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_polical_mine.*
import okhttp3.Call

class PolicalMineFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_polical_mine
    }

    var type: Int? = null
    val dataList = ArrayList<QuestionBean>()
    override fun initData() {
        arguments?.let {
            // Falls back to 1 when the bundle has no "data" key. With no arguments at all, type
            // stays null and no type field is sent.
            type = it.getInt("data", 1)
        }
        rec.layoutManager = LinearLayoutManager(mActivity)
        val adapter = PolityAdapter(dataList, object : BaseRecAdapter.AdapterListener<QuestionBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<QuestionBean>, pos: Int) {
                // Chooses by row view type: 1 opens the tapped question in WebQuestionActivity, 11
                // opens QuestionListActivity, and any other type does nothing.
                when (holder.itemViewType) {
                    1 -> {
                        //跳转到问题详情
                        mActivity.startActivityWithData(dataList[pos], WebQuestionActivity::class.java)

                    }
                    11 -> {
                        startActivity(Intent(mActivity, QuestionListActivity::class.java))
                    }
                }
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<QuestionBean>, pos: Int) {

            }
        })
        rec.adapter = adapter
        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            override fun refresh() {
                curPager = 0
                // Because the list is emptied before the request, it stays empty while the
                // response is pending and also if the request fails.
                dataList.clear()
                loadData()
            }
        })
        rec.startFresh()
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        map["page"] = loadpager
        map["appuserId"] = UserManager.getUserId()
        if (type != null) {
            map["type"] = type.toString()
        }
        HttpUtls.getInstance(mContext).post("http://app.selnoza.cn/rizhao/frontAPI/achieveMyQuestionList", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val baseBean = Gson().fromJson<NetBean<List<QuestionBean>>>(response, object :
                        TypeToken<NetBean<List<QuestionBean>>>() {

                }.type)
                if (baseBean != null) {
                    // A null info is treated as an empty list, so nothing is added and the load
                    // ends with the no-more-data flag.
                    val list = baseBean.info ?: ArrayList()
                    for (i in list.indices) {

                        // Every fetched item gets displayType 1, whatever value it was parsed
                        // with.
                        list[i].displayType = 1

                    }

                    dataList.addAll(list)
                    rec.notifyDataChange()
                    // curPager only advances on a non-empty page, so after an empty page the next
                    // load-more asks for the same page again.
                    rec.stopRefresh(curPager, list.isEmpty())
                    if (!list.isEmpty()) {
                        curPager++
                    }
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // On failure the load stops with the no-more-data flag, and curPager is not
                // changed.
                rec.stopRefresh(curPager, true)
            }
        })
    }
}
