/*
 * Collects and submits a partner application form. On load it fetches the available partner types
 * into listDict, and tapping the type row shows them in an action sheet. A pick writes the type's
 * name into tvType and its id into type. Submit checks the type and the three text fields in
 * order, sends them, and closes the screen once the success dialog is confirmed.
 */
package com.cyreto.compass.petapp.ui.home.shangwu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangJoinAct extends BaseAppActivity {
	ZnzToolBar znzToolBar;
	View lineNav;
	ZnzRemind znzRemind;
	LinearLayout llNetworkStatus;
	TextView tvType;
	LinearLayout llType;
	EditText etRemark;
	EditTextWithDel etName;
	EditTextWithDel etPhone;
	TextView tvSubmit;

	/**
	 * Id of the chosen partner type. It is set only by the action-sheet callback and stays null
	 * until the user picks one.
	 */
	private String type;
	/**
	 * Filled only by the dictionary load callback. If the load has not succeeded, the type sheet
	 * opens with no items.
	 */
	private List<SuperBean> listDict = new ArrayList<>();

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_shang_join,1};
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("申请合作商");
	}

	@Override
	protected void initializeVariate() {
	}

	@Override
	protected void initializeView() {
	}

	@Override
	protected void loadDataFromServer() {
		Map<String,Object> map = new HashMap<>();
		map.put("fkId","4");
		mModel.request(apiService.requestDictList(JSON.toJSON(map)), new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseBody) {
				super.onSuccess(responseBody);
				listDict.clear();
				// The response holds its entries as a JSON string under page.list, so that string
				// is parsed a second time.
				JSONObject jsonObject = JSON.parseObject(responseBody.getString("page"));
				listDict.addAll(JSON.parseArray(jsonObject.getString("list"), SuperBean.class));
			}

			@Override
			public void onFail(String msg) {
				super.onFail(msg);
			}
		},3);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.llType:
				// The sheet items are rebuilt from listDict on every tap, so they match whatever
				// the last load returned.
				final List<SheetItem> items = new ArrayList<>();
				for (SuperBean bean : listDict) {
					items.add(new SheetItem(bean.getName(), bean.getId()));
				}

				new UIActionSheetDialog(activity)
						.builder()
						.addSheetItemList(items, position -> {
							mDataManager.setValueToView(tvType, items.get(position).getName());
							type = items.get(position).getId();
						})
						.show();
				break;
			case R.id.tvSubmit:
				// The checks run in order: type, remark, name, phone. The first blank one shows
				// its toast and stops the submit, so at most one message appears per tap.
				if (ZStringUtil.isBlank(type)) {
					mDataManager.showToast("请选择合作类型");
					return;
				}

				if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
					mDataManager.showToast("请输入合作内容");
					return;
				}

				if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
					mDataManager.showToast("请输入联系人名称");
					return;
				}

				if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
					mDataManager.showToast("请输入联系方式");
					return;
				}

				// The keys are type, remark, name and tel, and the values are read again from the
				// views at send time.
				Map<String,String> map = new HashMap<>();
				map.put("type",type);
				map.put("remark",mDataManager.getValueFromView(etRemark));
				map.put("name",mDataManager.getValueFromView(etName));
				map.put("tel",mDataManager.getValueFromView(etPhone));
				mModel.request(apiService.requestShangJoin(map), new ZnzHttpListener() {
					@Override
					public void onSuccess(JSONObject responseBody) {
						super.onSuccess(responseBody);
						// The dialog is not cancelable, so the screen closes only when the user
						// taps the positive button.
						new UIAlertDialog(activity)
								.builder()
								.setCancelable(false)
								.setMsg("申请已提交，我们的工作人员会尽快联系您")
								.setPositiveButton("知道了", v -> {
									finish();
								}).show();
					}

					@Override
					public void onFail(String msg) {
						super.onFail(msg);
					}
				});
				break;
		}
	}
}
