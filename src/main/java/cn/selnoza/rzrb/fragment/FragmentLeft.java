/*
 * Inflates the left slide menu and routes clicks on its four entries through one onClick. Three
 * entries open CommonWebViewActivity with a "param" extra that joins a title and a web address
 * with "@@" separators; the settings button opens SetActivity instead. After every click,
 * changeSlideMenuStatus updates the selected state of the entries held in slideMenuItemList.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.CommonWebViewActivity;
import cn.selnoza.rzrb.activity.SetActivity;
import cn.selnoza.rzrb.util.CommonUtil;

import java.util.ArrayList;

/**
 * 左侧导航视图
 */
public class FragmentLeft extends Fragment implements View.OnClickListener {

	/**
	 * Holds only the rzrb and hhcb entries; only these two ever show a selected state.
	 */
	private ArrayList<View> slideMenuItemList;
	private View slideMenuItemRzrb;
	private View slideMenuItemHhcb;
	private View slideMenuItemAboutme;
	private Button slideMenuItemSetting;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_left, container, false);

		slideMenuItemList = new ArrayList<View>();

		slideMenuItemRzrb = view.findViewById(R.id.slidemenu_item_rzrb);
		slideMenuItemRzrb.setOnClickListener(this);
		slideMenuItemList.add(slideMenuItemRzrb);

		slideMenuItemHhcb = view.findViewById(R.id.slidemenu_item_hhcb);
		slideMenuItemHhcb.setOnClickListener(this);
		slideMenuItemList.add(slideMenuItemHhcb);

		// Not added to slideMenuItemList, so clicking it, or the settings button, leaves both
		// listed entries unselected.
		slideMenuItemAboutme = view.findViewById(R.id.slidemenu_item_aboutme);
		slideMenuItemAboutme.setOnClickListener(this);

		slideMenuItemSetting = (Button) view.findViewById(R.id.slidemenu_item_setting);
		slideMenuItemSetting.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.slidemenu_item_rzrb:
			// 打开网页
			String param = "示例新闻甲@@" + "http://daily.paper.example/@@@@1";
			Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
			intent.putExtra("param", param);
			startActivity(intent);
			// 设置切换效果
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.slidemenu_item_hhcb:
			// 打开网页
			param = "示例新闻乙@@" + "http://morning.paper.example/@@@@1";
			intent = new Intent(getActivity(), CommonWebViewActivity.class);
			intent.putExtra("param", param);
			startActivity(intent);
			// 设置切换效果
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.slidemenu_item_aboutme:
			// 打开网页
			param = "关于我们@@" + CommonUtil.getSite() + "/aboutus_a.htm@@@@1";
			intent = new Intent(getActivity(), CommonWebViewActivity.class);
			intent.putExtra("param", param);
			startActivity(intent);
			// 设置切换效果
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.slidemenu_item_setting:
			// 打开设置
			intent = new Intent(getActivity(), SetActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

		// Runs for every click, including ids the switch does not handle.
		changeSlideMenuStatus(v.getId());
	}

	/**
	 * 左侧菜单状态切换
	 * 
	 * @param viewId
	 */
	private void changeSlideMenuStatus(int viewId) {
		for (View view : slideMenuItemList) {
			// At most one entry ends up selected: the one whose id matches. A non-listed id clears
			// both.
			view.setSelected(view.getId() == viewId);
		}
	}

}
