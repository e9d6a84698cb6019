/*
 * Fills one list row from a SuperBean: image, title, a joined address, a distance label, a price
 * range, and a tap handler on the shadow container that opens JiDetailAct with the item's key. The
 * view fields are filled in by JiAdapter$$ViewBinder. Row taps reach the detail screen only
 * through the shadow container's own listener, while onItemClick, registered again on every
 * convert, does nothing.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.home.yang.JiDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.List;

/**
 * 寄养
 */

public class JiAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvAddress;
    TextView tvDiscount;
    TextView tvPrice;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;


    public JiAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_ji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuperBean item) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getPicPath());
        mDataManager.setValueToView(tvTitle, item.getTitle());
        // Province, city, area and street are joined with no separator, skipping each blank part,
        // so an item with only a city and a street address yields the two strings run together.
        String address = "";
        if (!ZStringUtil.isBlank(item.getProvince())) {
            address += item.getProvince();
        }
        if (!ZStringUtil.isBlank(item.getCity())) {
            address += item.getCity();
        }
        if (!ZStringUtil.isBlank(item.getArea())) {
            address += item.getArea();
        }
        if (!ZStringUtil.isBlank(item.getAddress())) {
            address += item.getAddress();
        }
        mDataManager.setValueToView(tvAddress, address);
        double distance = ZStringUtil.stringToDouble(item.getDistance());
        // Distances are taken as metres: "1500" parses to 1500, is divided to 1.5, passed to
        // decimals with 1 and suffixed "km"; "850" stays below 1000 and shows as "850m".
        if (distance >= 1000) {
            mDataManager.setValueToView(tvDiscount, ZStringUtil.decimals(distance / 1000.0 + "", 1) + "km", "");
        } else {
            mDataManager.setValueToView(tvDiscount, item.getDistance() + "m", "");
        }
        // The label is hidden whenever the raw distance string is blank, whatever text the branch
        // above wrote into it.
        mDataManager.setViewVisibility(tvDiscount, !ZStringUtil.isBlank(item.getDistance()));
        mDataManager.setValueToView(tvPrice, ZStringUtil.getPriceFormat(item.getServicePriceMin()) + "-" + ZStringUtil.getPriceFormat(item.getServicePriceMax()) + "/天");
        shContainer.setOnClickListener(v -> {
            //详情
            Bundle bundle = new Bundle();
            // Items without their own id fall back to fkId, so the detail screen still receives a
            // key.
            if (!ZStringUtil.isBlank(item.getId())) {
                bundle.putString("id", item.getId());
            } else {
                bundle.putString("id", item.getFkId());
            }
            gotoActivity(JiDetailAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
