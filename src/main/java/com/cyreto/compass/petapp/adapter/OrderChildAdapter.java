/*
 * Renders one ordered product from a SuperBean into the item_lv_order_child layout: image, spec
 * text, name, order time, order number, unit price and quantity. convert writes through the
 * adapter's own view fields, not through the helper, so those fields must be bound before any row
 * is drawn. onItemClick does nothing.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class OrderChildAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvTime;
    TextView tvCount;
    TextView tvNo;
    TextView tvGuige;

    public OrderChildAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        ivImage.loadRoundImage(item.getGoodsImgPath());
        String stringType = item.getSpecsTypeName();
        // drop the trailing separator of the spec list
        if (!ZStringUtil.isBlank(stringType)) {
            // The cut runs only on non-blank text, because substring on an empty string would ask
            // for end index -1 and throw. For "Red,L," the cut gives "Red,L".
            stringType = stringType.substring(0, stringType.length() - 1);
        }
        mDataManager.setValueToView(tvGuige, stringType);
        mDataManager.setValueToView(tvTitle, item.getGoodsName());
        // The create time is parsed with a pattern that includes seconds and is shown again only
        // down to the minute.
        mDataManager.setValueToView(tvTime, "订单时间：" + TimeUtils.getFormatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        mDataManager.setValueToView(tvNo, "订单号：" + item.getOrderCode());
        mDataManager.setValueToView(tvPrice, "¥" + item.getUnitPrice());
        mDataManager.setValueToView(tvCount, "共" + item.getNum() + "件");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
