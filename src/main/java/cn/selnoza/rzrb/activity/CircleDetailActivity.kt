/*
 * Shows one circle post (the inherited mData) followed by its comments in a refreshable list, and
 * lets the user like or unlike, report and comment on it. A refresh rebuilds dataList as the post
 * itself, a type-2 row, then pages of comments that loadData appends as type-1 rows. curPager
 * advances only when a page brings items. Like, report and comment each post to the server through
 * HttpUtls. A like is followed by freshNewsState, which refetches the post and swaps it into row 0
 * so the new like state is drawn. The write actions first pass UserManager.isLoginOr2login, while
 * loadData sends the user id only when already logged in.
 */
package cn.selnoza.rzrb.activity

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.selnoza.rzrb.MyApplication
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration
import cn.selnoza.rzrb.adapter.CircleAdapter
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener
import cn.selnoza.rzrb.bean.CircleBean
import cn.selnoza.rzrb.bean.CircleCommentBean
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_circle_detail.*
import okhttp3.Call

class CircleDetailActivity : BaseActivity<CircleBean>() {

    lateinit var adapter: CircleAdapter
    /**
     * Shared with the adapter, which keeps this same list, so every change here shows only after
     * rec.notifyDataChange(); row 0 must stay the post for freshNewsState.
     */
    var dataList: ArrayList<CircleBean> = ArrayList<CircleBean>()

    override fun initData() {
        super.initData()
        initTop("详情")
        rec.layoutManager = LinearLayoutManager(mActivity)
        rec.addItemDecoration(SimpleItemDecoration(mActivity))
        adapter = CircleAdapter(dataList, object : BaseRecAdapter.AdapterListener<CircleBean> {
            override fun onItemClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
            }

            override fun onItemLongClick(holder: BaseRecAdapter.BaseHolder<CircleBean>, pos: Int) {
            }


        })
        // Inside list rows only the view with id agree reacts; it runs the same agree() as the
        // bottom-bar button, behind the same login check.
        adapter.setOnChildClick(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view.id == R.id.agree && UserManager.isLoginOr2login()) {
                    agree()
                }
            }
        })
        rec.adapter = adapter
        rec.setLoadListener(object : RefreshLoadListener() {
            override fun upload() {
                loadData()
            }

            // Clearing and re-adding the post and the type-2 row before loadData keeps comments
            // starting at index 2; curPager resets so paging starts from the first page again.
            override fun refresh() {
                curPager = 0
                dataList.clear()
                dataList.add(mData as CircleBean)
                var dataBean: CircleBean = CircleBean()
                dataBean.setType(2)
                dataList.add(dataBean)
                loadData()
            }

        })
        // Called after setLoadListener so the refresh callback above is already in place.
        rec.startFresh()
        var mEtInput = findViewById<EditText>(R.id.input)
        // Focus on the input shows the send button and hides the right-hand action group; losing
        // focus swaps them back, which comment() triggers on success through clearFocus().
        mEtInput.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    var mTvSurePublish = findViewById<TextView>(R.id.sure)
                    mTvSurePublish.setVisibility(View.VISIBLE)
                    var ll_right = findViewById<LinearLayout>(R.id.handleRight)
                    ll_right.setVisibility(View.GONE)
                } else {
                    var mTvSurePublish = findViewById<TextView>(R.id.sure)
                    mTvSurePublish.setVisibility(View.GONE)
                    var ll_right = findViewById<LinearLayout>(R.id.handleRight)
                    ll_right.setVisibility(View.VISIBLE)
                }
            }

        })
        var mIvAgree = findViewById<ImageView>(R.id.agree)
        mIvAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (UserManager.isLoginOr2login()) {
                    agree()
                }
            }

        })
        var mIvPromote = findViewById<ImageView>(R.id.promote)
        mIvPromote.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var mPromoteDialog = AlertDialog.Builder(mActivity)
                // The positive button only dismisses the dialog; only the negative button calls
                // report().
                mPromoteDialog.setTitle("提示").setMessage("确认举报该条内容？").setPositiveButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                    }

                }).setNegativeButton("确定举报", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        report()
                    }
                }).create().show()
            }

        })
        var mTvSurePublish = findViewById<TextView>(R.id.sure)
        mTvSurePublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (UserManager.isLoginOr2login()) {
                    var mEtInput = findViewById<EditText>(R.id.input)
                    // The trim predicate strips spaces and control characters from both ends. An
                    // input of only spaces becomes empty and is rejected, and a trimmed text of
                    // 161 characters fails the length check while 160 passes.
                    var temp = mEtInput.getText().toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(temp)) {
                        MyApplication.show("请输入评论内容")
                        return
                    } else if (temp.length > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内")
                        return
                    }
                    comment(temp)
                }
            }

        })
    }

    private fun loadData() {
        var params = HashMap<String, String>()
        if (UserManager.isLogin()) {
            params.put("appuserId", UserManager.getUserId())
        }
        // reportId names the post whose comments are paged; the page value comes from
        // getLoadpager(), not from curPager directly.
        params.put("reportId", mData.getReportId().toString())
        params.put("page", getLoadpager())
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/achieveCommentReport", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The TypeToken keeps the generic List<CircleCommentBean> type, which a plain
                // class literal would erase.
                var bean = Gson().fromJson<NetBean<List<CircleCommentBean>>>(response, object : TypeToken<NetBean<List<CircleCommentBean>>>() {}.type)
                bean?.let {
                    // A null info is treated as an empty page: no rows are added, stopRefresh gets
                    // true and curPager stays put.
                    var info = it.getInfo() ?: emptyList<CircleCommentBean>()
                    info.forEach {
                        var dataBean: CircleBean = CircleBean()
                        dataBean.type = 1
                        dataBean.setExtraData(it)
                        dataList.add(dataBean)
                    }
                    rec.notifyDataChange()
                    // stopRefresh gets curPager before the increment. If page 0 returns 10
                    // comments, 10 rows are appended, stopRefresh(0, false) runs, and curPager
                    // becomes 1.
                    rec.stopRefresh(curPager, info.isEmpty())
                    if (!info.isEmpty()) {
                        curPager++
                    }
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                // On failure curPager is left unchanged and the end-of-data flag is false, so a
                // later load asks for the same page again.
                rec.stopRefresh(curPager, false)
            }
        })
    }

    private fun comment(commentStr: String) {
        var params = HashMap<String, String>()
        params.put("appuserId", UserManager.getUserId())
        params.put("reportId", mData.getReportId().toString())
        params.put("content", commentStr)
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/commentReport", params, object : HttpUtls.RealCallback() {
            // Any response reaches here, so the box is cleared and success shown without checking
            // the body. The list is not reloaded, so the new comment appears only after a refresh.
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                var mEtInput = findViewById<EditText>(R.id.input)
                mEtInput.setText("")
                mEtInput.clearFocus()
                MyApplication.show("评论成功")
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
            }
        })
    }

    private fun agree() {
        var params = HashMap<String, String>()
        params.put("appuserId", UserManager.getUserId())
        params.put("reportId", mData.getReportId().toString())
        // The choice rests on the cached praise state, which is why freshNewsState must replace
        // mData after each toggle.
        if (mData.getPraiseState() == 1) {
            params.put("state", "3") // 撤销点赞
        } else {
            params.put("state", "1") // 点赞
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/handleReport", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The refetch starts before the reply is parsed, so the post is re-read whatever
                // message comes back.
                freshNewsState() //状态更新
                // Parsed with the raw NetBean class, so info stays untyped; only the message is
                // used.
                var bean = Gson().fromJson<NetBean<String>>(response, NetBean::class.java)
                MyApplication.show(bean.getMessage())
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                MyApplication.show(e.message)
            }
        })
    }

    private fun freshNewsState() {
        var params = HashMap<String, String>()
        params.put("appuserId", UserManager.getUserId())
        params.put("reportId", mData.getReportId().toString())
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/achieveAppuserReportInfo", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                var bean = Gson().fromJson<NetBean<CircleBean>>(response, object : TypeToken<NetBean<CircleBean>>() {}.type)
                bean?.let {
                    // The server's copy replaces both mData and row 0, keeping the cached praise
                    // state that agree() reads in step with the screen.
                    mData = it.getInfo()
                    dataList.set(0, mData as CircleBean)
                    rec.notifyDataChange() //最新实体类绑定刷新列表内容，重新进行绘制（状态更新）
                }
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
            }
        })
    }

    fun report() {
        var params = HashMap<String, String>()
        params.put("appuserId", UserManager.getUserId())
        params.put("reportId", mData.getReportId().toString())
        // Same endpoint as agree(); state 2 is the value this method sends, unlike the 1 and 3
        // used for likes.
        params.put("state", "2")
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/handleReport", params, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // As in agree(), only the server message is shown. Nothing in the list or mData
                // changes after a report.
                var bean = Gson().fromJson<NetBean<String>>(response, NetBean::class.java)
                MyApplication.show(bean.getMessage())
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                MyApplication.show(e.message)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_detail
    }

    /**
     * Hands the bottom handle bar to the BaseActivity hook that asks for views by this method.
     */
    override fun filterViewByIds(): Array<View>? {
        var mHandleView = findViewById<LinearLayout>(R.id.handle)
        return arrayOf(mHandleView)
    }

    /**
     * Hands the comment input id to the BaseActivity hook named for hiding the soft keyboard.
     */
    override fun hideSoftByEditViewIds(): IntArray? {
        var ids = intArrayOf(R.id.input)
        return ids
    }
}
