/*
 * Lists followed users in item_lv_people_simple rows, each with an avatar, a name and a
 * cancel-follow label; tvSchool is bound but not filled here. Tapping the label sends a cancel
 * request for the row's followUserId and, on success, posts three EventRefresh events on the
 * default EventBus. Tapping the row opens OtherDetailAct for that user.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleSimpleAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    HttpImageView ivImage;
    TextView tvName;
    TextView tvSchool;
    TextView tvCancel;
    LinearLayout llContainer;

    public PeopleSimpleAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_people_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        //设置点击事件
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        ivImage.loadHeaderImage(item.getPhoto());
        mDataManager.setValueToView(tvName, item.getName());
        tvCancel.setText("取消关注");
        // The lambda captures this row's item, so the cancel request uses the followUserId of the
        // SuperBean that was bound when this listener was set.
        tvCancel.setOnClickListener(c -> {
            Map<String, String> map = new HashMap<>();
            map.put("followUserId", item.getFollowUserId());
            mModel.request(apiService.requestFocusCancel(map), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    // The three refresh events go out only after a successful response, each with
                    // its own code. On failure only the base ZnzHttpListener handling runs.
                    EventBus.getDefault().post(new EventRefresh(278));
                    EventBus.getDefault().post(new EventRefresh(257));
                    EventBus.getDefault().post(new EventRefresh(258));
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            }, 2);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's followUserId, not its own id, is passed under the "id" key, so the detail
        // screen opens the followed user.
        SuperBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getFollowUserId());
        gotoActivity(OtherDetailAct.class, bundle);
    }
}
