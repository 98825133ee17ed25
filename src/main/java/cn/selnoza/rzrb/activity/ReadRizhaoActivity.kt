/*
 * Shows a list of paper items loaded page by page from a server and asks for external-storage
 * write permission when created. `initData` connects the recycler view to an adapter built on
 * `datalist`, so the network callback only has to append to that list and notify. A
 * pull-to-refresh resets `curPager` and clears the list before calling `loadData`. Each response
 * is appended, refreshing stops, and the page counter moves forward only when the page returned
 * items. Tapping a row opens `AdActivity` with that row's `PaperBean`.
 */
package cn.selnoza.rzrb.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.adapter.ReadRizhaoAdapter
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.bean.PaperBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import cn.selnoza.rzrb.MyApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import okhttp3.Call

class ReadRizhaoActivity : BaseActivity<Serializable>() {
    lateinit var rizhaoAdapter: ReadRizhaoAdapter
    /**
     * Shared by the adapter, the click handler and the network callback; `refresh` clears it and
     * `loadData` appends to it.
     */
    val datalist = ArrayList<PaperBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        check()
    }

    fun check() {
        val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Runtime permission requests exist only from API 23; on older systems this permission
        // comes with the install, so no check is made.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value `onRequestPermissionsResult` matches below.
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // `grantResults` can be empty if the request was interrupted, so it is checked before
        // indexing. Only the first entry matters because one permission was requested. A denial
        // shows a message and nothing more.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            MyApplication.show(getString(R.string.request_permission))
        }
    }

    override fun initData() {
        super.initData()
        initTop("读报")

        findViewById<RecyclerWrapView>(R.id.rec).setLayoutManager(LinearLayoutManager(mActivity))
        rizhaoAdapter = ReadRizhaoAdapter(datalist, object : BaseRecAdapter.AdapterListener<PaperBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<PaperBean>, pos: Int) {

                // `pos` indexes `datalist` directly, which works because the adapter was built on
                // this same list.
                val bean = datalist[pos]
                val intent = Intent(mActivity, AdActivity::class.java)
                intent.putExtra("data", bean)
                mActivity.startActivity(intent)
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<PaperBean>, pos: Int) {}
        })
        findViewById<RecyclerWrapView>(R.id.rec).setAdapter(rizhaoAdapter)

        findViewById<RecyclerWrapView>(R.id.rec).setLoadAble(false)

        findViewById<RecyclerWrapView>(R.id.rec).setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            override fun refresh() {
                // The counter is reset and the list emptied before loading, so a refresh replaces
                // the rows instead of adding duplicates.
                curPager = 0
                datalist.clear()
                loadData()
            }
        })
        findViewById<RecyclerWrapView>(R.id.rec).startFresh()
    }

    private fun loadData() {

        val map = HashMap<String, String>()
        if (UserManager.isLogin()) {
            map["appuserId"] = UserManager.getUserId()
        }
        map["page"] = loadpager


        HttpUtls.getInstance(mActivity).post("http://app.dailypaper.example/rizhao/frontAPI/achievReadList", map, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The anonymous `TypeToken` subclass keeps the generic type
                // `NetBean<List<PaperBean>>` for Gson. Gson returns null for an empty body, and
                // the handler then returns early.
                val bean = Gson().fromJson<NetBean<List<PaperBean>>>(response, object : TypeToken<NetBean<List<PaperBean>>>() {
                }.type) ?: return
                val list = bean.info
                datalist.addAll(list)
                findViewById<RecyclerWrapView>(R.id.rec).notifyDataChange()
                // Receives the counter value before it is incremented, plus whether this page was
                // empty.
                findViewById<RecyclerWrapView>(R.id.rec).stopRefresh(curPager, list.isEmpty())
                // Example: on a refresh, `curPager` is 0 and 10 items arrive, so `stopRefresh(0,
                // false)` runs and `curPager` becomes 1. An empty page leaves the counter where it
                // is.
                if (!list.isEmpty()) {
                    curPager++
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // A failure is reported to the view the same way as an empty page.
                findViewById<RecyclerWrapView>(R.id.rec).stopRefresh(curPager, true)
            }
        })


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_rizhao
    }
}
