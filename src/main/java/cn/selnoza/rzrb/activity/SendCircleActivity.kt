/*
 * Lets the user write a report of up to 500 characters, add an optional phone number and attach up
 * to five images, then uploads everything as one post with files. `imgDatas` always ends with a
 * placeholder `FileBean`. Tapping that last slot opens the file picker, and `onActivityResult`
 * inserts the chosen image in front of the placeholder. `send` checks the text and collects every
 * entry except the placeholder. It then shows a progress dialog and closes the screen once the
 * server answers.
 */
package cn.selnoza.rzrb.activity

import android.app.ProgressDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView
import cn.selnoza.rzrb.MyApplication
import cn.selnoza.rzrb.R
import cn.selnoza.rzrb.bean.FileBean
import cn.selnoza.rzrb.bean.NetBean
import cn.selnoza.rzrb.manager.UserManager
import cn.selnoza.rzrb.utils.HttpUtls
import cn.selnoza.rzrb.views.ImagePicView
import com.google.gson.Gson
import java.io.File
import java.io.Serializable
import okhttp3.Call

class SendCircleActivity : BaseActivity<Serializable>() {
    /**
     * Used both to cut the text down and to build the "n/500" counter label.
     */
    val MAX = 500
    private var adapter: ImagePicView.ImgAdapter? = null
    private var progressDialog: ProgressDialog? = null
    private val REQUEST_ORG = 500
    private val REQUEST_TYPE = 600
    private var imgDatas: ArrayList<FileBean> = ArrayList()

    lateinit var titleStr: String
    lateinit var contentStr: String
    lateinit var numStr: String

    override fun initData() {
        super.initData()
        initTop("我要爆料")
        findViewById<EditText>(R.id.input_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    // Example: pasting text that reaches 520 characters deletes characters 500 to
                    // 520. `setText` runs this watcher again, but the length is then 500, so it
                    // does not loop.
                    if (s.length > MAX) {
                        s.delete(MAX, s.length)
                        findViewById<EditText>(R.id.input_content).setText(s)
                        // Resetting the text would move the cursor, so it is put back at the end.
                        findViewById<EditText>(R.id.input_content).setSelection(s.length)
                    }
                    findViewById<TextView>(R.id.content_count).setText(s.length.toString() + "/" + MAX)
                }
            }
        })
        // The list is reset and the placeholder added before the adapter is built on it, so the
        // adapter starts with only the add slot.
        imgDatas = ArrayList()
        imgDatas.add(FileBean())
        findViewById<ImagePicView>(R.id.picker).setListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Only a tap whose tag equals the placeholder's index is handled. Taps on image
                // slots do nothing.
                when (v.tag as Int) {

                    imgDatas.size - 1 -> {
                        // The count includes the placeholder, so a size above 5 means five images
                        // are already attached. Example: 5 images plus the placeholder gives 6,
                        // and the tap is refused.
                        if (imgDatas.size > 5) {
                            MyApplication.show("最多上传5个文件")
                            return
                        }
                        FileMutiSelectActivity.startSingle(mActivity)

                    }
                }
            }
        })

        // The adapter wraps the same `imgDatas` list, so inserts made in `onActivityResult` appear
        // after `notifyDataChanged`.
        adapter = findViewById<ImagePicView>(R.id.picker).ImgAdapter(imgDatas)
        findViewById<ImagePicView>(R.id.picker).setAdapter(adapter)

        findViewById<TextView>(R.id.send).setOnClickListener {
            // `send` runs only when `UserManager.isLoginOr2login()` returns true.
            if (UserManager.isLoginOr2login()) {
                send()
            }
        }


    }

    private fun send() {

        // Trimming makes text made only of whitespace count as empty.
        contentStr = findViewById<EditText>(R.id.input_content).text.toString().trim()
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容")
            findViewById<EditText>(R.id.input_content).requestFocus()
            return
        }

        // The phone number is sent as typed, and it may be empty.
        numStr = findViewById<EditText>(R.id.number).text.toString().trim()

        // the last entry is the "add picture" placeholder, not a file
        val files = ArrayList<File>()
        // `until size - 1` leaves out the trailing placeholder.
        for (i in 0 until imgDatas.size - 1) {
            val fileBean = imgDatas[i]
            val file = File(fileBean.path)
            files.add(file)
        }
        val map = HashMap<String, String>()
        map["appuserId"] = UserManager.getUserId()
        map["content"] = contentStr
        map["phone"] = numStr
        // A new dialog is created for each send and dismissed by either callback.
        progressDialog = ProgressDialog(mActivity)
        progressDialog!!.setTitle(getString(R.string.notify))
        progressDialog!!.setMessage("保存中，请耐心等待")
        progressDialog!!.show()
        HttpUtls.getInstance(mActivity).post("http://app.dailypaper.example/rizhao/frontAPI/report", map, files, object : HttpUtls.RealCallback() {
            override fun onResponse(call: Call, response: String) {
                super.onResponse(call, response)
                // The body is read as a plain `NetBean`, and its message is shown. The screen then
                // closes whatever that message says.
                val bean = Gson().fromJson(response, NetBean::class.java)
                MyApplication.show(bean.message)
                progressDialog!!.dismiss()
                finish()
            }

            override fun onFailure(call: Call, e: Exception) {
                super.onFailure(call, e)
                progressDialog!!.dismiss()
                MyApplication.show(e.message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when both codes match and an intent came back.
        if (requestCode == 8000 && resultCode == 200 && data != null) {
            val temp = data.getSerializableExtra("data") as FileBean
            // Non-image files are refused, so only images are attached.
            if (temp.fileType != FileBean.Type.IMAGE) {
                MyApplication.show("请上传图片")
                return
            }
            // Duplicates are detected with `FileBean` equality and are refused with a message.
            if (!imgDatas.contains(temp)) {
                // Inserting at `size - 1` keeps the placeholder last. Example: [a, +] becomes [a,
                // b, +].
                imgDatas.add(imgDatas.size - 1, temp)
                adapter!!.notifyDataChanged()
                // The scroll is posted so it runs after layout, when the row already includes the
                // new image's width.
                findViewById<HorizontalScrollView>(R.id.bottom).post {
                    findViewById<HorizontalScrollView>(R.id.bottom).fullScroll(View.FOCUS_RIGHT)
                }
            } else {
                MyApplication.show("请勿重复上传")
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_circle
    }


}
