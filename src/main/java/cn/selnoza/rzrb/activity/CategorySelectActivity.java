/*
 * Shows the stored categories of one channel in a DragGridView with a check box on each item, and
 * lets the user check or uncheck them. On finish it saves the list and returns result code 1 if
 * the joined list string differs from the stored one, and 0 if it is the same.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.DragGridView.CheckBoxDragAdapter;
import cn.selnoza.rzrb.DragGridView.DragGridView;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.model.CategoryItem;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.ArrayList;

public class CategorySelectActivity extends AppCompatActivity {

    private Toolbar navigationBar;
    private SystemPreferenceService service;
    private ArrayList<CategoryItem> dataSourceList = new ArrayList<>();
    /**
     * Category version read in onCreate and written back unchanged by saveCategory.
     */
    private int cgVersion;
    private int channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_select);

        channelId = getIntent().getIntExtra("channelId", 0);
        // A missing channelId only shows a toast; the screen still loads channel 0.
        if (channelId == 0) {//若未传入正确的频道，提示用户
            Toast.makeText(CategorySelectActivity.this, "程序出现异常，请稍后再试", Toast.LENGTH_SHORT).show();
        }

        navigationBar = (Toolbar) findViewById(R.id.navigationV1);
        navigationBar.setTitle("");
        TextView titleView = (TextView) navigationBar.findViewById(R.id.navigationTitle);
        titleView.setText("分类选择");
        setSupportActionBar(navigationBar);
        DragGridView mDragGridView = (DragGridView) findViewById(R.id.categoryGridView);
        service = new SystemPreferenceService(this);  //从本地获取版本
        cgVersion = service.getCategoryVersion(channelId);
        String[] categoryArray = service.getCategoryArray(channelId);
        // With no stored array the list stays empty, so finish saves an empty list.
        if (categoryArray == null) {
            Toast.makeText(CategorySelectActivity.this, "暂时没有分类信息，请您稍后再来！", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < categoryArray.length; i++) {
                CategoryItem categoryItem = new CategoryItem(categoryArray[i]);
                dataSourceList.add(categoryItem);
            }
            final CheckBoxDragAdapter mDragAdapter = new CheckBoxDragAdapter(CategorySelectActivity.this, dataSourceList);

            mDragGridView.setAdapter(mDragAdapter);
            // Toggles the item's checked state in the model and updates the check box in the
            // tapped cell to match.
            mDragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryItem item = dataSourceList.get(position);
                    item.setChecked(!item.isChecked());
                    CheckBox checkBox = ((CheckBox) (view.findViewById(R.id.cb_category)));
                    checkBox.setChecked(item.isChecked());
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                CommonUtil.activityFinishToRight(this);
                break;
        }

        return true;
    }


    @Override
    public void finish() {
        String preCategoryString = service.getCategoryString(channelId);
        String curCategoryString = listToString(dataSourceList);
        // The comparison runs before saveCategory writes the list. Result 0 means the joined
        // string is unchanged and 1 means the order or contents changed.
        setResult(preCategoryString.equals(curCategoryString) ? 0 : 1);

        service.saveCategory(channelId, cgVersion, dataSourceList);//保存到配置文件
        super.finish();
    }


    // 将分类列表拼成逗号分隔的字符串
    public String listToString(ArrayList<CategoryItem> list) {
        // Joins each item's string form with commas between them, so three items give "a,b,c"; an
        // empty list gives l = -1, the loop never runs, and the result is "".
        StringBuffer s = new StringBuffer();
        int l = list.size() - 1;
        for (int i = 0; i <= l; i++) {
            s.append(list.get(i));
            if (i < l) s.append(",");
        }
        return s.toString();
    }

}
