/*
 * Draws shop category tiles from SuperBean items. Each tile is titled with its name; the "全部" tile
 * shows a local mipmap and every other tile loads its icon URL.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MenuShopAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    LinearLayout llContainer;

    public MenuShopAdapter(List<SuperBean> items) {
        super(R.layout.item_lv_menu, items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SuperBean superBean) {
        mDataManager.setValueToView(tvTitle, superBean.getName());
        // The comparison is exact, so a name such as "全部 " with a trailing space loads getIcon
        // instead. A blank or null name also takes the icon branch.
        if (!ZStringUtil.isBlank(superBean.getName()) && superBean.getName().equals("全部")) {
            ivImage.setImageResource(R.mipmap.meun_all);
        } else {
            ivImage.loadSquareImage(superBean.getIcon());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
