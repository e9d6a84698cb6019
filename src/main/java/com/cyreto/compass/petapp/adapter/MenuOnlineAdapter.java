/*
 * Renders selectable category tiles from SuperBean items. It chooses the label and image source by
 * which naming field the bean fills, and styles the label by the bean's checked flag.
 */
package com.cyreto.compass.petapp.adapter;

import android.graphics.Typeface;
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

public class MenuOnlineAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    LinearLayout llContainer;
    LinearLayout llDark;

    public MenuOnlineAdapter(List<SuperBean> items) {
        super(R.layout.item_lv_menu_pet, items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SuperBean superBean) {
        // A non-blank typeName selects the typeName label and the image at getPath. Otherwise the
        // name label and the image at getPicUrl are used.
        if (!ZStringUtil.isBlank(superBean.getTypeName())) {
            mDataManager.setValueToView(tvTitle, superBean.getTypeName());
            // The "全部" tile skips network loading. It shows the bean's resource id when that id is
            // nonzero, and the meun_all mipmap when it is 0. For example, name "全部" with a blank
            // typeName and resId 0 shows meun_all.
            if (!ZStringUtil.isBlank(superBean.getTypeName()) && superBean.getTypeName().equals("全部")) {
                if (superBean.getResId() != 0) {
                    ivImage.setImageResource(superBean.getResId());
                } else {
                    ivImage.setImageResource(R.mipmap.meun_all);
                }
            } else {
                ivImage.loadSquareImage(superBean.getPath());
            }
        } else {
            mDataManager.setValueToView(tvTitle, superBean.getName());
            if (!ZStringUtil.isBlank(superBean.getName()) && superBean.getName().equals("全部")) {
                if (superBean.getResId() != 0) {
                    ivImage.setImageResource(superBean.getResId());
                } else {
                    ivImage.setImageResource(R.mipmap.meun_all);
                }
            } else {
                ivImage.loadSquareImage(superBean.getPicUrl());
            }
        }

        // Both branches set colour and weight, so a recycled view never keeps the previous tile's
        // selected styling.
        if (superBean.isChecked()) {
            tvTitle.setTextColor(mDataManager.getColor(R.color.status_color));
            tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            tvTitle.setTextColor(mDataManager.getColor(R.color.text_gray));
            tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
