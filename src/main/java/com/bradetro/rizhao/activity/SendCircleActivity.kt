/*
 * Lets the user write a report with text, an optional phone number and up to 5 picked image or
 * video files, then uploads them in one post. imgDatas always ends with a placeholder FileBean.
 * Tapping the placeholder checks storage permissions and launches FileSelectActivity, and
 * onActivityResult inserts the returned file just before the placeholder. send runs only when
 * UserManager.isLoginOr2login() returns true; it validates the text, builds files from every entry
 * except the placeholder and shows a progress dialog. The activity finishes once the server
 * answers. If permission is missing, PermssionDialog leads to a runtime request whose granted
 * result opens the same picker.
 */
package com.bradetro.rizhao.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.bean.FileBean
import cn.selnoza.rzrb.dialog.PermssionDialog
import cn.selnoza.rzrb.views.ImagePicView
import com.bradetro.rizhao.MyApplication
import com.bradetro.rizhao.bean.NetBean
import com.bradetro.rizhao.manager.UserManager
import com.bradetro.rizhao.utils.HttpUtls
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_send_circle.*
import okhttp3.Call
import java.io.File
import java.io.Serializable

class SendCircleActivity : BaseActivity<Serializable>() {
    /**
     * Character limit for the content field, used both for truncation and for the counter text.
     */
    val MAX = 500
    private var adapter: ImagePicView.ImgAdapter? = null
    private val REQUEST_ORG = 500
    private val REQUEST_TYPE = 600
    private var progressDialog: ProgressDialog? = null
    private var imgDatas = ArrayList<FileBean>()
    lateinit var contentStr: String
    lateinit var numStr: String
    lateinit var titleStr: String
    override fun getLayoutId() = R.layout.activity_send_circle
    override fun initData() {
        super.initData()
        initTop("我要爆料")
        input_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Example: pasting text that makes the length 520 deletes characters 500 to
                    // 519, leaving 500; setText fires the watcher again, but the length then
                    // equals MAX, so no further truncation happens.
                    if (s.length > MAX) {
                        s.delete(MAX, s.length)
                        input_content.setText(s)
                        input_content.setSelection(s.length)
                    }
                    // The counter reads for example "123/500".
                    content_count.text = "" + s.length + "/" + MAX
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // A fresh list with just the placeholder has size 1, meaning no files are picked.
        imgDatas = ArrayList()
        // The last entry is the "add" placeholder shown by the picker
        val bean = FileBean()
        imgDatas.add(bean)
        picker.setListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val pos = v.tag as Int
                // Only the last position, the placeholder, opens the picker; taps on picked files
                // do nothing here.
                if (pos == imgDatas.size - 1) {
                    // The size counts the placeholder, so 5 picked files give size 6 and are
                    // blocked, while 4 give size 5 and allow a fifth.
                    if (imgDatas.size > 5) {
                        MyApplication.show("最多上传5个文件")
                        return
                    }
                    showPermissionDialog()
                }
            }
        })
        adapter = picker.ImgAdapter(imgDatas)
        picker.setAdapter(adapter)
        send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (UserManager.isLoginOr2login()) send()
            }
        })

    }

    private fun send() {
        contentStr = input_content.text.toString().trim()
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容")
            input_content.requestFocus()
            return
        }
        numStr = number.text.toString().trim()
        var files = ArrayList<File>()
        // The range 0..size-2 skips the trailing placeholder; with only the placeholder, size 1
        // gives 0..-1, which is empty, so no files are sent.
        for (i in 0..imgDatas.size - 2) {
            var s = imgDatas[i].path
            files.add(File(s))
        }
        var paramsMap = HashMap<String, String>()
        // The !! relies on a user id being present once isLoginOr2login has passed.
        paramsMap.put("appuserId", UserManager.getUserId()!!)
        paramsMap.put("content", contentStr)
        paramsMap.put("phone", numStr)
        // Kept in a field so both callbacks can dismiss it.
        progressDialog = ProgressDialog(mActivity)
        progressDialog!!.setTitle(getString(R.string.notify))
        progressDialog!!.setMessage("保存中，请耐心等待")
        progressDialog!!.show()
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/portal/frontAPI/report", paramsMap, files, object : HttpUtls.RealCallback() {
            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                progressDialog!!.dismiss()
                MyApplication.show(e.message)
            }

            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                val bean = Gson().fromJson(response, NetBean::class.java)
                MyApplication.show(bean.message)
                progressDialog!!.dismiss()
                // The activity closes after any parsed response, whatever its message says.
                finish()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 8000 with result code 200 is read, and the picked file is taken from
        // the "data" extra.
        if (requestCode == 8000) {
            if (resultCode == 200) {
                if (data != null) {
                    var bean = data.getSerializableExtra("data") as FileBean
                    // The duplicate check uses FileBean equality against files already in the
                    // list.
                    if (!imgDatas.contains(bean)) {
                        // Inserting at size-1 keeps the placeholder in last position.
                        imgDatas.add(imgDatas.size - 1, bean)
                        adapter!!.notifyDataChanged()
                        // Posted so the scroll runs after the layout includes the new item.
                        bottom.post { bottom.fullScroll(View.FOCUS_RIGHT) }
                    } else {
                        MyApplication.show("请勿重复上传")
                    }
                }
            }
        }
    }

    private fun showPermissionDialog() {
        var per: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Below Android 6 the checks are skipped and prem stays true, so the picker opens
        // directly.
        var prem = true;
        for (permission in per) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    prem = false
                }
            }
        }
        if (prem) FileSelectActivity.startSingle(mActivity, com.bradetro.rizhao.bean.FileBean.Type.IMAGEANDVIDEO)
        else {
            var dialog = PermssionDialog(this)
            // The buttons are looked up before show so their listeners can be attached.
            val tv1 = dialog.findViewById(R.id.btn_cancel) as TextView
            val tv2 = dialog.findViewById(R.id.btn_toopen) as TextView
            dialog.show()
            tv1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dialog.dismiss()
                }
            })
            tv2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dialog.dismiss()
                    getPermssion()
                }
            })
        }

    }

    private fun getPermssion() {
        var per: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        for (permission in per) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, per, 1);
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array does nothing. Any request code is handled the same way: if
        // every grant succeeds the picker opens, otherwise a toast is shown.
        if (permissions.size > 0) {
            var gra = true
            for (g in grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    gra = false;break;
                }
            }
            if (gra) FileSelectActivity.startSingle(mActivity, com.bradetro.rizhao.bean.FileBean.Type.IMAGEANDVIDEO)
            else MyApplication.show(getString(R.string.request_permission))
        }

    }
}
