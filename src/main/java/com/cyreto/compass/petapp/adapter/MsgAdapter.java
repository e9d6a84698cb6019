/*
 * Renders system message rows and marks a message as read when its row is clicked. convert fills
 * the view fields that MsgAdapter$$ViewBinder binds, and it shows the red dot for unread items.
 * onItemClick first calls doMsgState, which sends a read request only for unread messages. It then
 * hands the message to appUtils for its click handling.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MsgAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    TextView tvContent;
    LinearLayout llContainer;
    TextView tvTitle;
    TextView tvTime;
    TextView tvRedDot;

    public MsgAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean bean) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        mDataManager.setValueToView(tvContent, bean.getDetail());
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        mDataManager.setValueToView(tvTime, bean.getCreateTime());
        // The dot shows only when isRead is exactly "0". A value of "1", a blank value or any
        // other value hides it.
        if (!ZStringUtil.isBlank(bean.getIsRead()) && bean.getIsRead().equals("0")) {
            mDataManager.setViewVisibility(tvRedDot, true);
        } else {
            mDataManager.setViewVisibility(tvRedDot, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This only starts the read request. Its reply arrives later through the listener, so the
        // click handling on the next line does not wait for it.
        doMsgState();
        appUtils.doSystemMsgClick(mContext, bean);
    }

    /**
     * 已读
     */
    private void doMsgState() {
        // This is the same unread test as the red dot uses, so a message that is already read
        // sends no request.
        if (!ZStringUtil.isBlank(bean.getIsRead()) && bean.getIsRead().equals("0")) {
            Map keyMap = new HashMap();
            keyMap.put("id", bean.getId());
            keyMap.put("isRead", "1");
            mModel.request(apiService.requestMessageRead(keyMap),
                    new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            super.onSuccess(result);
                            // After a successful update, this waits 500 ms and then posts an
                            // EventRefresh carrying 259 on the main thread.
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnCompleted(() -> EventBus.getDefault().post(new EventRefresh<>(259)))
                                    .subscribe();
                        }

                        @Override
                        public void onFail(String info) {
                            super.onFail(info);
                        }
                    });
        }
    }
}
