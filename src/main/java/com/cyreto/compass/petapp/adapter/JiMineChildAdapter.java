/*
 * Renders each child entry with its avatar and name and wires two buttons. The select button's
 * label and action both depend on is_select: the value "1" asks for confirmation and sends a
 * select request, and anything else fetches feedback and opens FeedbackListAct only when some
 * exists. The chat button opens ChatAct for the entry's ly_user_id. A successful select posts an
 * EventRefresh for EventBus subscribers.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.ui.mine.yang.FeedbackListAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的寄养
 */

public class JiMineChildAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivHeader;
    TextView tvChat;
    TextView tvSelect;
    TextView tvName;

    public JiMineChildAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_ji_mine_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuperBean item) {
        setOnItemClickListener(this);
        ivHeader.loadHeaderImage(item.getPhoto());
        mDataManager.setValueToView(tvName, item.getName());
        // Label rule: a blank value or anything other than "2" shows the select text, and "2"
        // shows the feedback text, so "1" and "0" both read as select.
        if (ZStringUtil.isBlank(item.getIs_select()) || !item.getIs_select().equals("2")) {
            tvSelect.setText("选定");

        } else {
            tvSelect.setText("查看反馈");
        }
        tvSelect.setOnClickListener(v -> {
            // Only "1" opens the confirm dialog; "0", blank and "2" all take the feedback branch,
            // so "0" shows the select label yet fetches feedback when tapped.
            if (!ZStringUtil.isBlank(item.getIs_select()) && item.getIs_select().equals("1")) {
                new UIAlertDialog(mContext).builder().setMsg("是否选定该用户？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v1 -> {
                            Map<String, String> param = new HashMap<>();
                            // The select request carries only this entry's id.
                            param.put("id", item.getId());
                            mModel.request(apiService.requestXuanding(param), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    super.onSuccess(result);
                                    // On success a toast confirms and an EventRefresh carrying 294
                                    // is posted on the default EventBus; nothing here updates the
                                    // row itself.
                                    mDataManager.showToast("选定成功");
                                    EventBus.getDefault().post(new EventRefresh<>(294));
                                }

                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                }
                            }, 2);
                        }).show();
            } else {
                // Feedback is checked with one request for page 1 of up to 100 records keyed by
                // adoptInfoId, only to learn whether any exist.
                Map<String, String> param = new HashMap<>();
                param.put("adoptInfoId", item.getId());
                param.put("limit", "100");
                param.put("page", "1");
                mModel.request(apiService.requestFeedbackList(param), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        // The response nests the records as JSON strings: result.page is parsed as
                        // an object and its list as SuperBean items; an empty list gives a toast
                        // instead of navigation.
                        JSONObject obj = JSON.parseObject(result.getString("page"));
                        List<SuperBean> sList = JSON.parseArray(obj.getString("list"), SuperBean.class);
                        if (sList.isEmpty()) {
                            mDataManager.showToast("暂无领养反馈信息");
                        } else {
                            Bundle bundle = new Bundle();
                            // FeedbackListAct receives the same entry id that was sent as
                            // adoptInfoId.
                            bundle.putString("id", item.getId());
                            gotoActivity(FeedbackListAct.class, bundle);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }, 2);
            }
        });
        tvChat.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // ChatAct gets the other user's ly_user_id as id, the fixed mode "single", and the
            // entry's name and photo.
            bundle.putString("id", item.getLy_user_id());
            bundle.putString("from", "single");
            bundle.putString("name", item.getName());
            bundle.putString("headImg", item.getPhoto());
            gotoActivity(ChatAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
