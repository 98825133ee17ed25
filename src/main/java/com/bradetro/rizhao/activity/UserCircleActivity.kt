/*
 * Shows a paged list of CircleBean reports for one user and handles likes on them. initData wires
 * the RecyclerView, adapter and refresh/load listener, then starts a refresh. loadData appends
 * each fetched page to dataList and advances curPager. A praise tap runs agree, and when that
 * request succeeds freshNewsState re-fetches the single report and swaps it into its row.
 */
package com.bradetro.rizhao.activity

import android.view.View
import android.support.v7.widget.LinearLayoutManager
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.CircleAdapter
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.CircleBean
import com.bradetro.rizhao.MyApplication
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration
import com.bradetro.rizhao.bean.NetBean
import com.bradetro.rizhao.manager.UserManager
import com.bradetro.rizhao.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_user_circle.*
import okhttp3.Call

class UserCircleActivity : BaseActivity<CircleBean>() {

    override fun getLayoutId() = R.layout.activity_user_circle

    /**
     * The title uses mData's nickname and is set only when mData is non-null.
     */
    override fun initData() {
        super.initData()

        if (mData != null) {
            initTop("${mData!!.nickname}")
        }

        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(SimpleItemDecoration(mActivity))


        // A whole-row tap opens CircleDetailActivity with the tapped report.
        adapter = CircleAdapter(dataList, object : BaseRecAdapter.AdapterListener<CircleBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
                val data = dataList[pos]
                mActivity.startActivityWithData(data,CircleDetailActivity::class.java)
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
            }

        })



        rec.adapter = adapter

        adapter.setOnChildClick(View.OnClickListener {
            // Child views carry their row index under R.id.tag_id, so one listener serves every
            // row.
            val pos= it.getTag(R.id.tag_id) as Int
            val data = dataList[pos]
            if(data!=null){
                when(it.id){

                    R.id.praise->{
                        agree(pos)
                    }
                    R.id.info_more->{
                        mActivity.startActivityWithData(data,TopicNewsListActivity::class.java)
                    }
                }
            }
        })

        // upload appends the next page. refresh must reset curPager and empty dataList first, or
        // the new first page would be appended after the old rows.
        rec.setLoadListener(object : RefreshLoadListener {

            override fun upload() {
                loadData()
            }

            override fun refresh() {
                curPager=0
                dataList.clear()
                loadData()
            }
        })

        // Called last, so the adapter and load listener are already attached when loading begins.
        rec.startFresh()
    }

    /**
     * This list backs the adapter. loadData appends to it, refresh clears it, and freshNewsState
     * replaces single entries in place.
     */
    var dataList = ArrayList<CircleBean>()
    lateinit var adapter: CircleAdapter



    /**
     * Sends the user id only when logged in, the report owner from mData when present, and the
     * page from loadpager.
     */
    private fun loadData() {
        val map = HashMap<String, String>()
        if( UserManager.isLogin()){
            map["appuserId"]=UserManager.getUserId()
        }
        if(mData!=null){
            map["reprotAppuserId"]="${mData!!.reprotAppuserId}"
        }
        map["page"]=loadpager
        HttpUtls.getInstance(mActivity)
                .post("http://app.news.example/portal/frontAPI/achieveReport", map, object : HttpUtls.RealCallback() {
                    override fun onFailure(call: Call, e: Exception) {
                        super.onFailure(call, e)
                        // On failure it stops the refresh indicator and reports that more data may
                        // remain.
                        rec.stopRefresh(curPager, false)
                    }

                    override fun onResponse(call: Call, response: String) {
                        super.onResponse(call, response)
                        val resp = Gson().fromJson<NetBean<List<CircleBean>>>(response, object : TypeToken<NetBean<List<CircleBean>>>() {}.type)

                        if (resp != null) {
                            val info = resp.info
                            dataList.addAll(info!!)
                            rec.notifyDataChange()
                            // An empty page tells the view there is no more data, and curPager
                            // stays where it is. A page with 10 items moves curPager from 0 to 1.
                            rec.stopRefresh(curPager,info.isEmpty())
                            if(!info.isEmpty()){
                                curPager++
                            }
                        }

                    }
                })
    }

    /**
     * Toggles the like state: praiseState 1 sends state "3", and any other value sends "1". The
     * toast shows the server's message.
     */
    private fun agree(pos: Int) {
        val data = dataList[pos]
        val map = HashMap<String, String>()
        map["appuserId"] = UserManager.getUserId()
        map["reportId"] = "${data.reportId}"
        if (data.praiseState == 1) {
            map["state"] = "3"
        } else {
            map["state"] = "1"
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/handleReport", map,
                object : HttpUtls.RealCallback() {
                    override fun onFailure(call: Call, e: Exception) {
                        super.onFailure(call, e)
                        MyApplication.show(e.message)
                    }

                    override fun onResponse(call: Call, response: String) {
                        super.onResponse(call, response)
                        // Re-reads the report so the row shows the state the server stored, not a
                        // value guessed here.
                        freshNewsState(pos)


                        val netBean = Gson().fromJson(response, NetBean::class.java)
                        MyApplication.show(netBean.message)
                    }
                })
    }

    /**
     * Fetches one report by reportId and puts the result back at the same index pos, then redraws
     * the list.
     */
    private fun freshNewsState(pos: Int) {
        val data = dataList[pos]

        val map = HashMap<String, String>()
        map["appuserId"] = UserManager.getUserId()
        map["reportId"] = "${data.reportId}"


        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserReportInfo", map,
                object : HttpUtls.RealCallback() {
                    override fun onFailure(call: Call, e: Exception) {
                        super.onFailure(call, e)
                    }

                    override fun onResponse(call: Call, response: String) {
                        super.onResponse(call, response)

                        val resp = Gson().fromJson<NetBean<CircleBean>>(response, object : TypeToken<NetBean<CircleBean>>() {}.type)
                        if (resp != null) {
                            dataList.set(pos,resp.info)
                            rec.notifyDataChange()
                        }
                    }
                })

    }
}
