/*
 * Fills one card of a list from a SuperBean: a round image, the title, the tag type, a joined
 * address, the creation date and the pet age. It then makes the shadow container open
 * YangDetailAct. The row views come from the fields that YangAdapter$$ViewBinder sets.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.List;

public class YangAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public YangAdapter(List data) {
        super(R.layout.item_lv_yang, data);
    }

    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvAddress;
    TextView tvTagType;
    TextView tvTagTime;
    TextView tvTime;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        this.setOnItemClickListener(this);

        ivImage.loadRoundImage(bean.getPicPath());
        mDataManager.setValueToView(tvTitle, bean.getTitle());

        //标签类型
        if (!ZStringUtil.isBlank(bean.getTwoTypeName())) {
            // A non-blank second-level type name wins. Otherwise the first-level name is shown,
            // even when it is blank too.
            mDataManager.setValueToView(tvTagType, bean.getTwoTypeName());
        } else {
            mDataManager.setValueToView(tvTagType, bean.getOneTypeName());
        }

        // Parts are joined with no separator and blank ones are skipped: province "A", a blank
        // city, area "C" and address "D" give "ACD".
        String address = "";
        if (!ZStringUtil.isBlank(bean.getProvince())) {
            address += bean.getProvince();
        }
        if (!ZStringUtil.isBlank(bean.getCity())) {
            address += bean.getCity();
        }
        if (!ZStringUtil.isBlank(bean.getArea())) {
            address += bean.getArea();
        }
        if (!ZStringUtil.isBlank(bean.getAddress())) {
            address += bean.getAddress();
        }
        mDataManager.setValueToView(tvAddress, address);
        mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getCreateTime(), "yyyy-MM-dd"));
        mDataManager.setValueToView(tvTagTime, appUtils.getYearFormat(bean.getPetAge()));

        // The listener is replaced on each bind, so the lambda captures the bean currently in this
        // row. The detail screen gets id under the key "id", falling back to fkId when id is
        // blank.
        shContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (!ZStringUtil.isBlank(bean.getId())) {
                bundle.putString("id", bean.getId());
            }else {
                bundle.putString("id", bean.getFkId());
            }
            gotoActivity(YangDetailAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
