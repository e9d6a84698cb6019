/*
 * Renders news rows with an image, title, subtitle, view count and favourite count, and handles
 * favouriting and opening an item. convert fills the fields that NewsAdapter$$ViewBinder binds and
 * puts a click listener on the favourite area. That listener adds or cancels the favourite
 * depending on isCollect, and on success either request posts EventRefresh events 260 and 261.
 * onItemClick requires login, then opens NewsDetailAct with the item's id.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.home.news.NewsDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewsAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvContent;
    TextView tvCountView;
    LinearLayout llView;
    ImageView ivFav;
    TextView tvCountFav;
    LinearLayout llFav;
    LinearLayout llContainer;

    public NewsAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean bean) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        ivImage.loadRoundImage(bean.getPicUrl(), 6);
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        mDataManager.setValueToView(tvContent, bean.getSubTitle());
        // Each count prefers its Num field and falls back to its Count field when that is blank.
        // For example, a browseNum of "" with a browseCount of "12" shows 12.
        if (!ZStringUtil.isBlank(bean.getBrowseNum())) {
            mDataManager.setValueToView(tvCountView, bean.getBrowseNum());
        } else {
            mDataManager.setValueToView(tvCountView, bean.getBrowseCount());
        }
        if (!ZStringUtil.isBlank(bean.getCollectNum())) {
            mDataManager.setValueToView(tvCountFav, bean.getCollectNum());
        } else {
            mDataManager.setValueToView(tvCountFav, bean.getCollectCount());
        }
        // Only an isCollect of "1" counts as favourited and shows the favred icon. A blank value
        // or any other value shows the plain fav icon.
        if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("1")) {
            ivFav.setImageResource(R.mipmap.favred);
        } else {
            ivFav.setImageResource(R.mipmap.fav);
        }

        llFav.setOnClickListener(v -> {
            // This test is the exact inverse of the icon choice above. A row drawn with the plain
            // icon sends requestFav, and a row drawn with favred sends requestFavCancel.
            if (ZStringUtil.isBlank(bean.getIsCollect()) || !bean.getIsCollect().equals("1")) {
                Map keyMap = new HashMap();
                // Both branches send the same type and an fkId taken from informationId; only the
                // API call differs.
                keyMap.put("type", "6");
                keyMap.put("fkId", bean.getInformationId());
                mModel.request(apiService.requestFav(keyMap),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                super.onSuccess(result);
                                // The row's icon is not changed here. It changes only when convert
                                // runs again with an updated isCollect.
                                EventBus.getDefault().post(new EventRefresh<>(260));
                                EventBus.getDefault().post(new EventRefresh<>(261));
                            }

                            @Override
                            public void onFail(String info) {
                                super.onFail(info);
                            }
                        }, 2);
            }else {
                Map keyMap = new HashMap();
                keyMap.put("type", "6");
                keyMap.put("fkId", bean.getInformationId());
                mModel.request(apiService.requestFavCancel(keyMap),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                super.onSuccess(result);
                                EventBus.getDefault().post(new EventRefresh<>(260));
                                EventBus.getDefault().post(new EventRefresh<>(261));
                            }

                            @Override
                            public void onFail(String info) {
                                super.onFail(info);
                            }
                        }, 2);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When doLoginJudge returns false the click stops here, so no detail screen opens.
        if (!appUtils.doLoginJudge(mContext)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The id falls back to fkId when informationId is blank, so items that carry only fkId
        // still open.
        if (!ZStringUtil.isBlank(bean.getInformationId())) {
            bundle.putString("id", bean.getInformationId());
        } else {
            bundle.putString("id", bean.getFkId());
        }
        gotoActivity(NewsDetailAct.class, bundle);
    }
}
