/*
 * Draws member slots in item_lv_ping_user. A real member shows the avatar frame, while an entry
 * named "问号" shows the placeholder container instead. For members, tvTuan appears only when
 * isPtType is "1", and item clicks are ignored.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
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

public class PingUserAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    HttpImageView ivImage;
    TextView tvTuan;
    FrameLayout flUser;
    LinearLayout llWehao;

    public PingUserAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_ping_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        // an entry named "问号" is an empty slot shown as a question mark
        if (!ZStringUtil.isBlank(item.getName()) && item.getName().equals("问号")) {
            // Each branch sets both llWehao and flUser, so exactly one of the two is visible
            // whatever the row showed before. tvTuan is left untouched in the placeholder branch.
            mDataManager.setViewVisibility(llWehao, true);
            mDataManager.setViewVisibility(flUser, false);
        } else {
            ivImage.loadHeaderImage(item.getPhoto());
            mDataManager.setViewVisibility(llWehao, false);
            mDataManager.setViewVisibility(flUser, true);
            // A null, blank or any value other than "1" hides the label.
            if (!ZStringUtil.isBlank(item.getIsPtType()) && item.getIsPtType().equals("1")) {
                mDataManager.setViewVisibility(tvTuan, true);
            } else {
                mDataManager.setViewVisibility(tvTuan, false);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
