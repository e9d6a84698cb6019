/*
 * Renders each address record into an item_lv_address row: name, phone, a combined address line
 * and a default badge. It registers the delete, edit and default views for child clicks through
 * the holder. Tapping the card posts the record on EventBus only when the inherited from value is
 * 选择地址, so a subscriber can receive the chosen address.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表适配器
 */
public class AddressAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by AddressAdapter$$ViewBinder. convert writes into these fields rather than looking
     * the views up in the holder.
     */
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvDef)
    TextView tvDef;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.llDefault)
    LinearLayout llDefault;
    @Bind(R.id.tvEdit)
    TextView tvEdit;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.shContainer)
    ZnzShadowLayout shContainer;

    public AddressAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_address, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SuperBean item) {
        mDataManager.setValueToView(tvName, item.getName());
        mDataManager.setValueToView(tvPhone, item.getTel());
        // Parts are joined with no separator and blank ones are skipped. For example, province A,
        // a blank city, area C and address D give ACD.
        String addressStr = "";
        if (!ZStringUtil.isBlank(item.getProvince())) {
            addressStr += item.getProvince();
        }
        if (!ZStringUtil.isBlank(item.getCity())) {
            addressStr += item.getCity();
        }
        if (!ZStringUtil.isBlank(item.getArea())) {
            addressStr += item.getArea();
        }
        if (!ZStringUtil.isBlank(item.getAddress())) {
            addressStr += item.getAddress();
        }
        mDataManager.setValueToView(tvAddress, addressStr);
        // Only the exact value "0" shows the badge, and any other value hides it. Both branches
        // set visibility, so a reused row never keeps a stale badge.
        if (item.getIsDefault().equals("0")) {
            mDataManager.setViewVisibility(tvDef, true);
        } else {
            mDataManager.setViewVisibility(tvDef, false);
        }
        // Registers these three child views for the adapter's child-click handling.
        baseViewHolder.addOnClickListener(R.id.tvDelete);
        baseViewHolder.addOnClickListener(R.id.tvEdit);
        baseViewHolder.addOnClickListener(R.id.llDefault);
        shContainer.setOnClickListener(v -> {
            if (!ZStringUtil.isBlank(from)&&from.equals("选择地址")){
                EventBus.getDefault().post(new EventRefresh<>(281,item));
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
