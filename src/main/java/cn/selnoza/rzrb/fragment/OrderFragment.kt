/*
 * Shows the current user's orders in a paged list, filtered by the "type" argument, and opens the
 * goods detail screen for a tapped order. initData reads the argument, sets up the list, adapter
 * and refresh/load listener, then starts a refresh. Both refresh and load-more call loadOrders,
 * which posts the user id, page and a flag, then adds the parsed orders to mDataList. mDataList is
 * shared by the adapter and the response handler. curPager, inherited from BaseFragment, decides
 * whether a response replaces the list or extends it.
 */
package cn.selnoza.rzrb.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.GoodsDetailActivity
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration
import cn.selnoza.rzrb.adapter.OrderAdapter
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.GoodsBean
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.bean.Order
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_order.*
import okhttp3.Call

class OrderFragment : BaseFragment() {


    var type: String? = null
    /**
     * Passed to OrderAdapter as the same list object, so changes made here appear after
     * rec.notifyDataChange().
     */
    val mDataList = ArrayList<Order>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun initData() {
        arguments?.let {
            type = it.getString("type")
        }
        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(PaddingItemDecoration(mActivity, 10))
        val adapter = OrderAdapter(mDataList, object : BaseRecAdapter.AdapterListener<Order> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<Order>, pos: Int) {
                val order = mDataList[pos]
                val intent = Intent(mActivity, GoodsDetailActivity::class.java)
                intent.putExtra("data", order.goodsInfo as GoodsBean)
                mActivity.startActivity(intent)
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<Order>, pos: Int) {

            }
        })
        rec.adapter = adapter
        rec.setLoadListener(object : RefreshLoadListener() {
            override fun refresh() {
                // Setting curPager to 0 makes the next response clear mDataList before adding, so
                // a refresh replaces the rows instead of appending to them.
                curPager = 0
                loadOrders()
            }

            // Load-more leaves curPager as it is, so the response is appended to the current list.
            override fun upload() {
                loadOrders()
            }
        })
        rec.startFresh()
    }

    private fun loadOrders() {
        val map = HashMap<String,String>()
        map["appuserId"] = UserManager.getUserId()
        map["page"] = loadpager
        // The third string, any unmatched type and a null type all send flag "4", so a fragment
        // created without arguments gets the same flag as the third case.
        when (type) {
            "待收货" -> map["flag"] = "1"
            "已完成" -> map["flag"] = "3"
            "全部" -> map["flag"] = "4"
            else -> map["flag"] = "4"
        }
        HttpUtls.getInstance(mActivity).post("http://app.selnoza.cn/rizhao/frontAPI/achieveMyOrderList",map,object :HttpUtls.RealCallback(){
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val bean = Gson().fromJson<NetBean<List<Order>>>(response, object :
                        TypeToken<NetBean<List<Order>>>() {

                }.type)
                // Clearing here, not in refresh(), keeps the old rows on screen until the first
                // page arrives. A failed refresh keeps them too.
                if (curPager == 0) {
                    mDataList.clear()
                }
                val info = bean?.info
                if (info != null) {
                    mDataList.addAll(info)
                    rec.notifyDataChange()
                    // The second argument reports whether the page was empty. curPager only
                    // advances after a non-empty page, so after an empty page the next load-more
                    // asks for the same page again.
                    rec.stopRefresh(curPager,info.isEmpty())
                    if (!info.isEmpty()) {
                        curPager++
                    }
                } else {
                    // A response with a null info is treated as an empty page: the list is left as
                    // it is and marked as having no more data.
                    rec.stopRefresh(curPager,true)
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // On failure the load is stopped with the no-more-data flag, and curPager and the
                // list stay unchanged.
                rec.stopRefresh(curPager,true)
            }

        })


    }
}
