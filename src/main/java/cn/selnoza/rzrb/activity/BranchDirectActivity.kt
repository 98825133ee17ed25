/*
 * Shows organization groups in a three-column grid, each group's header on its own row followed by
 * its member entries. initData sets up the grid and the adapter over the shared datas list, then
 * loadDatas posts a request whose response is flattened into datas before the adapter is
 * refreshed. Tapping an entry with displayType 0 opens BrokePoliticActivity with it.
 */
package cn.selnoza.rzrb.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.BranchAdapter
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.bean.OrgBean
import cn.selnoza.rzrb.utils.HttpUtls

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import okhttp3.Call

/**
 * 部门直达
 */
class BranchDirectActivity : BaseActivity<Serializable>() {

    val datas = ArrayList<OrgBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_branch_direct
    }

    override fun initData() {
        super.initData()
        initTop("部门直达")
        val manager = GridLayoutManager(mActivity, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Spans are looked up by adapter position in datas, so datas must hold exactly the
                // rows the adapter shows.
                val o1 = datas[position]
                // 分组标题占满一行
                if (o1.displayType == 1) {
                    // A header fills all three columns; a group of four entries lays out as a
                    // header row, a row of three entries, then a row of one.
                    return 3
                }


                return 1
            }
        }
        findViewById<RecyclerView>(R.id.rec).layoutManager = manager
        findViewById<RecyclerView>(R.id.rec).adapter = BranchAdapter(datas, object : BaseRecAdapter.AdapterListener<OrgBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<OrgBean>?, pos: Int) {
                val bean = datas[pos]
                // Headers and entries of any displayType other than 0 ignore taps.
                if (bean.displayType == 0) {
                    startActivityWithData(bean, BrokePoliticActivity::class.java)
                }
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<OrgBean>?, pos: Int) {

            }

        })
        loadDatas()
    }

    private
    fun loadDatas() {
        val map = HashMap<String, String>()

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/rizhao/frontAPI/achieveAcceptList", map, object : HttpUtls.RealCallback() {

            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val bean = Gson().fromJson<NetBean<List<OrgBean>>>(response, object : TypeToken<NetBean<List<OrgBean>>>() {}.type)
                if (bean != null) {
                    val info = bean.info
                    // Each group is added as its header followed by its list, so two groups of two
                    // entries give six rows.
                    for (bean1 in info) {
                        // The header flag is what drives the span lookup and the click filter.
                        bean1.displayType = 1
                        datas.add(bean1)
                        datas.addAll(bean1.list)
                    }
                    val view = findViewById<RecyclerView>(R.id.rec)
                    view.adapter?.notifyDataSetChanged()
                    if (info.isNotEmpty()) {
                        // The page counter only moves when the response held at least one group.
                        curPager++
                    }
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)

            }
        })


    }
}
