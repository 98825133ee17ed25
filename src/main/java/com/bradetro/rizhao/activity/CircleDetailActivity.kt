/*
 * Shows one circle post held in mData, with its comment thread in a paged, refreshable list, and
 * lets the user like, report or comment on it. dataList backs the adapter and is rebuilt on each
 * refresh: the post goes at index 0, a type-2 bean at index 1, and loadData then appends type-1
 * comment rows page by page. A like is posted by agree(), and freshNewsState() then refetches the
 * post into mData and dataList[0], so that slot must already hold the post. Every request carries
 * the post's reportId, and all but the comment-list fetch also send the current user's id.
 */
package com.bradetro.rizhao.activity

import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.CircleAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.CircleBean

import com.bradetro.rizhao.MyApplication
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration
import com.bradetro.rizhao.bean.CircleCommentBean
import com.bradetro.rizhao.bean.NetBean
import com.bradetro.rizhao.manager.UserManager
import com.bradetro.rizhao.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_circle_detail.*

import okhttp3.Call

class CircleDetailActivity : BaseActivity<CircleBean>() {
    /**
     * The same list instance is handed to the adapter and is only mutated in place, so changes
     * show once rec.notifyDataChange() runs.
     */
    var dataList = ArrayList<CircleBean>()

    lateinit var adapter: CircleAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_detail
    }

    override fun hideSoftByEditViewIds(): IntArray? {
        return intArrayOf(R.id.input)
    }

    override fun initData() {
        super.initData()

        initTop("详情")

        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(SimpleItemDecoration(mActivity))
        adapter = CircleAdapter(dataList, object : BaseRecAdapter.AdapterListener<CircleBean> {
            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {

            }

            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {

            }

        })
        // Only child clicks on the view with id handle trigger a like, and this path calls agree()
        // without the login check that the agree button does.
        adapter.setOnChildClick(View.OnClickListener {
            if (it.id == R.id.handle) {
                agree()
            }
        })
        rec.setAdapter(adapter)

        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            // Paging restarts at 0 and the two leading rows are re-added before the fetch, so
            // comment pages always land after them; right after a refresh dataList has size 2
            // until the first page arrives.
            override fun refresh() {
                curPager = 0
                dataList.clear()
                dataList.add(mData)
                val bean = CircleBean()
                bean.type = 2
                dataList.add(bean)
                loadData()
            }
        })
        rec.startFresh()

        // While the input has focus the send button replaces handleRight, and losing focus swaps
        // them back.
        input.setOnFocusChangeListener(View.OnFocusChangeListener { view, b ->
            if (b) {
                sure.visibility = View.VISIBLE
                handleRight.visibility = View.GONE
            } else {
                sure.visibility = View.GONE
                handleRight.visibility = View.VISIBLE
            }
        })

        agree.setOnClickListener {
            if (UserManager.isLoginOr2login()) {
                agree()
            }
        }
        promote.setOnClickListener {
            // The button labelled as cancel only dismisses, while the negative button is the one
            // that calls report().
            AlertDialog.Builder(mActivity).setTitle("提示").setMessage("确认举报该条内容？")
                .setPositiveButton("取消") { di, i -> di.dismiss() }
                .setNegativeButton("确定举报") { di, i ->
                    di.dismiss()
                    report()
                }.create().show()
        }
        sure.setOnClickListener {
            if (UserManager.isLoginOr2login()) {
                // Trimming drops every character up to and including a space, so input made only
                // of whitespace counts as empty.
                val commentText = input.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(commentText)) {
                    MyApplication.show("请输入评论内容")
                    return@setOnClickListener

                } else {
                    // The limit is checked on the trimmed text's length, so 160 characters pass
                    // and 161 are refused without any request being sent.
                    if (commentText.length > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内")
                    } else {
                        comment(commentText)
                    }
                }
            }
        }
    }

    /**
     * Fetches one page of comments and appends them after the existing rows, so calls must follow
     * the order of the pages.
     */
    private fun loadData() {
        val map = HashMap<String, String>()
        // The user id is only sent when logged in, so guests can still read comments.
        if (UserManager.isLogin()) {
            map["appuserId"] = UserManager.getUserId()
        }

        map["reportId"] = mData.reportId.toString()
        map["page"] = loadpager

        HttpUtls.getInstance(mActivity)
            .post("https://portal.example/rizhao/frontAPI/achieveCommentReport", map, object : HttpUtls.RealCallback() {
                override fun onResponse(call: Call, response: String) {
                    super.onResponse(call, response)

                    // If parsing yields null, no rows are added and stopRefresh is never called.
                    var bean: NetBean<List<CircleCommentBean>>? = Gson().fromJson(response, object : TypeToken<NetBean<List<CircleCommentBean>>>() {}.type)

                    bean?.run {
                        info.forEach {
                            val cell = CircleBean()
                            cell.type = 1
                            // Each comment is wrapped in a CircleBean of type 1, with the comment
                            // itself kept in extraData for the adapter.
                            cell.extraData = it
                            dataList.add(cell)
                        }
                        rec.notifyDataChange()

                        info.run {
                            // stopRefresh receives the page number from before the increment.
                            // curPager only advances when the page had rows, so an empty page
                            // leaves it where it was.
                            rec.stopRefresh(curPager, isEmpty())
                            if (!isEmpty() ) {
                                curPager++
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, e: Exception) {
                    super.onFailure(call, e)
                }
            })
    }

    /**
     * Posts a new comment for the current user. The list is not reloaded here, so the comment only
     * appears after the next refresh.
     */
    private fun comment(s: String) {
        val reqMap = HashMap<String, String>()
        reqMap["appuserId"] = UserManager.getUserId()
        reqMap["reportId"] = mData.reportId.toString()
        reqMap["content"] = s
        HttpUtls.getInstance(mActivity)
            .post("https://portal.example/rizhao/frontAPI/commentReport", reqMap, object : HttpUtls.RealCallback() {
                override fun onResponse(call: Call, response: String) {
                    super.onResponse(call, response)
                    input.setText("")
                    // Clearing focus fires the focus listener, which hides sure and shows
                    // handleRight again.
                    input.clearFocus()

                    MyApplication.show("评论成功")
                }

                override fun onFailure(call: Call, e: Exception) {
                    super.onFailure(call, e)
                }
            })
    }

    /**
     * Toggles the like for the current user, and on success refreshes the post so its new
     * praiseState drives the next toggle.
     */
    private fun agree() {
        val reqMap = HashMap<String, String>()
        reqMap["appuserId"] = UserManager.getUserId()
        reqMap["reportId"] = mData.reportId.toString()
        // Sends "3" when praiseState is 1 and "1" otherwise. report() posts "2" to the same
        // endpoint.
        if (mData.praiseState == 1) {
            reqMap["state"] = "3"
        } else {
            reqMap["state"] = "1"
        }
        HttpUtls.getInstance(mActivity)
            .post("https://portal.example/rizhao/frontAPI/handleReport", reqMap, object : HttpUtls.RealCallback() {
                override fun onResponse(call: Call, response: String) {
                    super.onResponse(call, response)
                    // The post is refetched before the reply is parsed, so the refresh request is
                    // sent even if reading the message then fails.
                    freshNewsState()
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
     * Reloads the post for the current user and replaces both mData and row 0, which is why
     * dataList must not be empty when this reply arrives.
     */
    private fun freshNewsState() {
        val reqMap = HashMap<String, String>()
        reqMap["appuserId"] = UserManager.getUserId()

        reqMap["reportId"] = mData.reportId.toString()
        HttpUtls.getInstance(mActivity)
            .post("https://portal.example/rizhao/frontAPI/achieveAppuserReportInfo", reqMap, object :
                HttpUtls.RealCallback() {
                override fun onResponse(call: Call, response: String) {
                    super.onResponse(call, response)
                    var bean: NetBean<CircleBean>? = Gson().fromJson(response, object : TypeToken<NetBean<CircleBean>>() {}.type)

                    bean?.run {
                        // Replacing mData also changes what later agree(), comment() and report()
                        // calls send, including the praiseState that agree() checks.
                        mData = info
                        dataList[0] = mData
                        rec.notifyDataChange()
                    }
                }

                override fun onFailure(call: Call, e: Exception) {
                    super.onFailure(call, e)
                }
            })
    }

    /**
     * Reports the post through the same endpoint as agree(). The post row is not refreshed
     * afterwards; only the server message is shown.
     */
    internal fun report() {
        val reqMap = HashMap<String, String>()
        reqMap["appuserId"] = UserManager.getUserId()
        reqMap["reportId"] = mData.reportId.toString()
        reqMap["state"] = "2"
        HttpUtls.getInstance(mActivity)
            .post("https://portal.example/rizhao/frontAPI/handleReport", reqMap, object : HttpUtls.RealCallback() {
                override fun onResponse(call: Call, response: String) {
                    super.onResponse(call, response)
                    val netBean = Gson().fromJson(response, NetBean::class.java)
                    MyApplication.show(netBean.message)
                }

                override fun onFailure(call: Call, e: Exception) {
                    super.onFailure(call, e)
                    MyApplication.show(e.message)
                }
            })
    }

    override fun filterViewByIds(): Array<View>? {
        return arrayOf<View>(handle)
    }
}
