/*
 * Shows a paged list of paper entries fetched from the server and opens a tapped entry's link in
 * AdActivity. onCreate asks for storage write permission on Android 6 and later. initData wires
 * the list, its adapter over datalist and a refresh/load listener, then calls startFresh. A
 * refresh resets curPager to 0 and clears datalist before loadData posts the request. Each parsed
 * response appends to datalist and advances curPager only when the page was non-empty.
 */
package com.bradetro.rizhao.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.ReadRizhaoAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.PaperBean
import com.bradetro.rizhao.MyApplication
import com.bradetro.rizhao.bean.NetBean
import com.bradetro.rizhao.manager.UserManager
import com.bradetro.rizhao.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_read_rizhao.*
import okhttp3.Call
import java.io.Serializable

class ReadRizhaoActivity : BaseActivity<Serializable>() {
    lateinit var rizhaoAdapter: ReadRizhaoAdapter
    /**
     * Backing list passed to the adapter by reference; items are appended in place, so the adapter
     * sees them after notifyDataChange.
     */
    val datalist = ArrayList<PaperBean>()
    fun check() {
        var per: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(per[0]) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the one matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, per, 1);
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        check()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a denial of the first permission shows a toast; on grant nothing further happens.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show(getString(R.string.request_permission))
        }

    }

    override fun initData() {
        super.initData()
        initTop("读日照")
        rec.setLayoutManager(LinearLayoutManager(mActivity))
        rizhaoAdapter = ReadRizhaoAdapter(datalist, object : BaseRecAdapter.AdapterListener<PaperBean>() {
            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<PaperBean>, pos: Int) {
            }

            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<PaperBean>, pos: Int) {
                // pos indexes datalist directly, which matches the adapter because both use the
                // same list.
                var bean = datalist[pos]
                mActivity.startActivityWithData(bean.linkUrl as Serializable, AdActivity::class.java)
            }

        })
        rec.setAdapter(rizhaoAdapter)
        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            override fun refresh() {
                // Resetting the counter and clearing the list before loading keeps refreshed items
                // from being appended after stale ones.
                curPager = 0
                datalist.clear()
                loadData()
            }

        })
        rec.startFresh()
    }

    private fun loadData() {
        var map = HashMap<String, String>()
        // appuserId is sent only when logged in; the !! assumes getUserId is non-null whenever
        // isLogin is true.
        if (UserManager.isLogin()) map["appuserId"] = UserManager.getUserId()!!
        map["page"] = loadpager
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/achievReadList", map, object : HttpUtls.RealCallback() {
            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // On failure stopRefresh gets true, the same flag that is passed when a page comes
                // back empty.
                rec.stopRefresh(curPager, true)
            }

            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                var bean = Gson().fromJson<NetBean<List<PaperBean>>>(response, object : TypeToken<NetBean<List<PaperBean>>>() {}.type)
                // A null parse result leaves the list and refresh state untouched.
                if (bean != null) {
                    var info = bean.info
                    datalist.addAll(info)
                    rec.notifyDataChange()
                    rec.stopRefresh(curPager, info.isEmpty())
                    // Example: curPager 0 and a response with 10 items appends them and sets
                    // curPager to 1; an empty response leaves curPager unchanged.
                    if (!info.isEmpty()) curPager += 1
                }
            }

        })
    }

    override fun getLayoutId() = R.layout.activity_read_rizhao
}
