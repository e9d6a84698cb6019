/*
 * Shows adoptable pets as cards in the item_lv_pet layout: a screen-based card width, a rounded
 * picture, title, type, a joined address, an age label and an adoption mark. A tap first passes
 * the login check and then opens YangDetailAct with the pet's id.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * @describe: 宠物领养
 */

public class PetAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    HttpImageView ivImage;
    TextView tvAddress;
    FrameLayout flContainer;
    TextView tvTitle;
    TextView tvTagType;
    TextView tvTagTime;
    LinearLayout llContainer;
    TextView tvYang;

    public PetAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_pet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        //设置点击事件
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        // The card width is half of the device width minus 20dp. On a 1080px screen at density 3
        // that is (1080 - 60) / 2 = 510px.
        mDataManager.setViewLinearLayoutParams(flContainer, (mDataManager.getDeviceWidth(mContext) - DipUtil.dip2px(20.0F)) / 2, 1, 1);
        ivImage.loadRoundImage(item.getPicPath(), 6);
        mDataManager.setValueToView(tvTitle, item.getTitle());
        mDataManager.setValueToView(tvTagType, item.getOneTypeName());
        // Province, city, area and address are appended in that order with no separator, each only
        // if it is non-blank. If all four are blank, the label is the empty string.
        String localLabel = "";
        if (!ZStringUtil.isBlank(item.getProvince())) {
            localLabel = localLabel + item.getProvince();
        }
        if (!ZStringUtil.isBlank(item.getCity())) {
            localLabel = localLabel + item.getCity();
        }
        if (!ZStringUtil.isBlank(item.getArea())) {
            localLabel = localLabel + item.getArea();
        }
        if (!ZStringUtil.isBlank(item.getAddress())) {
            localLabel = localLabel + item.getAddress();
        }
        mDataManager.setValueToView(tvAddress, localLabel);
        mDataManager.setValueToView(tvTagTime, appUtils.getYearFormat(item.getPetAge()));
        // The adoption mark shows only when isLy is exactly "2". A null, blank or any other value
        // hides it, and both branches set the visibility so the result never depends on the
        // previous item.
        if (!ZStringUtil.isBlank(item.getIsLy()) && item.getIsLy().equals("2")) {
            mDataManager.setViewVisibility(tvYang, true);
        } else {
            mDataManager.setViewVisibility(tvYang, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When the login check fails, the tap is dropped and no screen opens.
        if (!appUtils.doLoginJudge(mContext)) {
            return;
        }
        SuperBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        gotoActivity(YangDetailAct.class, bundle);
    }
}
