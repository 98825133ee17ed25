/*
 * Shows a titled travel screen whose vertical RecyclerView lists scenic spots parsed from the JSON
 * text held in travelStr, with no network request. initData attaches a LinearLayoutManager and a
 * TravelAdapter built on the empty mDatas list, then calls loadData, which fills that same list
 * object and tells the adapter to redraw. Because mDatas is handed to the adapter only once,
 * loadData changes its contents in place instead of assigning a new list. The rec field is set by
 * the generated binding class, which must run before initData, or the first rec call throws a
 * NullPointerException.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.TravelAdapter;
import cn.selnoza.rzrb.bean.TravelBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TravelActivity extends BaseActivity {

    /**
     * Package-private rather than private so that TravelActivity_ViewBinding can assign it
     * directly.
     */
    RecyclerView rec;
    /**
     * Fixed JSON array of scenic-spot objects that loadData parses; whatever this text holds is
     * exactly what the list shows.
     */
    String travelStr = "[{\"phone\":\"0633-3680998\",\"picsrc\":\"http://scenic-host.example:8088/smartchina//ueditor/jsp/upload/image/20171218/1513578534843055796.jpg\",\"title\":\"日照海滨国家森林公园\",\"price\":40,\"desc\":\"远离城市喧嚣的度假胜地，有景色宜人的森林与湿地。\",\"location\":\"山东省日照市东港区北沿海路北首碧海路201号\",\"scenicId\":71,\"shareLink\":\"http://scenic-host.example:8088/smartchina/static/scentic/c2a38823f6c7455d97bdd7831429c0c0_71_s.html\",\"openTime\":\"7:00-22:00。\",\"monthSales\":0},{\"phone\":\"06337911820\",\"picsrc\":\"http://scenic-host.example:8088/smartchina//ueditor/jsp/upload/image/20171218/1513578419359025499.jpg\",\"title\":\"万平口\",\"price\":40,\"desc\":\"水上活动与避暑休闲的胜地，可以登上潮汐塔，不一样的角度眺望大海。\",\"location\":\"山东省日照市海曲东路和碧海路的交汇口\",\"scenicId\":70,\"shareLink\":\"http://scenic-host.example:8088/smartchina/static/scentic/728bba0bd95c44b3966668d8561481c8_70_s.html\",\"openTime\":\"8:00-21:00\",\"monthSales\":0},{\"phone\":\"0633-5231708\",\"picsrc\":\"http://scenic-host.example:8088/smartchina//ueditor/jsp/upload/image/20171218/1513578283015043878.jpg\",\"title\":\"五莲山\",\"price\":78,\"desc\":\"可赏奇峰怪石、远眺黄海；可去光明寺进香祈福、虔心许愿。\",\"location\":\"山东省日照市五莲县五莲山\",\"scenicId\":69,\"shareLink\":\"http://scenic-host.example:8088/smartchina/static/scentic/5753290c24114e71acc1275b0527e8a8_69_s.html\",\"openTime\":\"08:00~17:00\",\"monthSales\":0},{\"phone\":\"0633-8275379\",\"picsrc\":\"http://scenic-host.example:8088/smartchina//ueditor/jsp/upload/image/20171218/1513578156750013317.jpg\",\"title\":\"竹洞天\",\"price\":40,\"desc\":\"这里既是一个天然氧吧，又是一个天然的竹子博物馆。\",\"location\":\"山东省日照市东港区竹洞天风景区\",\"scenicId\":68,\"shareLink\":\"http://scenic-host.example:8088/smartchina/static/scentic/1865faa82330480cacd14cb9cf45f568_68_s.html\",\"openTime\":\"08:00~18:30\",\"monthSales\":0},{\"phone\":\"0633-6222177\",\"picsrc\":\"http://scenic-host.example:8088/smartchina//ueditor/jsp/upload/image/20171218/1513578044515049012.jpg\",\"title\":\"浮来山\",\"price\":50,\"desc\":\"景区林木茂密，有3500多年的天下银杏第一树。\",\"location\":\"山东省日照市莒县浮来山镇\",\"scenicId\":67,\"shareLink\":\"http://scenic-host.example:8088/smartchina/static/scentic/0d2e7a0cf35b4f7a8e32aa0380dc4ec7_67_s.html\",\"openTime\":\"08:30~17:00\",\"monthSales\":0},{\"phone\":\"0535-5664777\",\"picsrc\":\"http://scenic-host.example:8088/smartchina//ueditor/jsp/upload/image/20171218/1513577948953093631.jpg\",\"title\":\"九仙山\",\"price\":60,\"desc\":\"石窟幽洞比比皆是，还有大量植被与花卉，是齐鲁最大的野生药库。\",\"location\":\"山东省日照市五莲县城东南\",\"scenicId\":66,\"shareLink\":\"http://scenic-host.example:8088/smartchina/static/scentic/7e790720e02e44a49b9418d998df9d35_66_s.html\",\"openTime\":\"08:00~17:00\",\"monthSales\":0}]";
    private TravelAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is created empty in initData and only refilled by
     * loadData.
     */
    private ArrayList<TravelBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel;
    }

    @Override
    protected void initData() {
        // Base setup runs first so that mActivity and the base screen are ready before initTop and
        // the adapter use them.
        super.initData();
        initTop("旅游");

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new TravelAdapter(mActivity, mDatas);
        // The adapter is attached while the list is still empty, so the RecyclerView has an
        // adapter before any items exist.
        rec.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // The anonymous TypeToken subclass keeps the List<TravelBean> element type that erasure
        // would drop, so Gson builds TravelBean objects rather than generic maps.
        List<TravelBean> datas = new Gson().fromJson(travelStr, new TypeToken<List<TravelBean>>() {
        }.getType());

        // Clearing first makes a repeated call replace the rows instead of appending duplicates;
        // notifyDataSetChanged then redraws every row from the refilled list.
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }
}
