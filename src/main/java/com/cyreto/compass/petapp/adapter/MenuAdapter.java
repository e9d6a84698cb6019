/*
 * Shows home menu entries as icon-and-title tiles and routes taps on them. A MenuBean that carries
 * its own click listener is handled directly by its container view. One without a listener falls
 * through to onItemClick, which matches substrings of the bean's code to open an activity or post
 * a sticky refresh event, each only after a login check passes.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.home.activity.ActivityTabAct;
import com.cyreto.compass.petapp.ui.home.map.MapHomeAct;
import com.cyreto.compass.petapp.ui.home.news.NewsListAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangwuAct;
import com.cyreto.compass.petapp.ui.home.tougao.TougaoAddAct;
import com.cyreto.compass.petapp.ui.home.train.TrainListAct;
import com.cyreto.compass.petapp.ui.home.wenzheng.WenzhengTabAct;
import com.cyreto.compass.petapp.ui.home.yang.YangTabAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuAdapter extends BaseAppAdapter<MenuBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    LinearLayout llContainer;

    public MenuAdapter(List<MenuBean> items) {
        super(R.layout.item_lv_menu, items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuBean menuBean) {
        // Because the listener is registered inside convert, item clicks reach onItemClick only
        // after at least one row has been bound.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, menuBean.getName());
        // A non-blank picture URL is loaded as a square image. A blank or null URL falls back to
        // the bean's drawable resource id.
        if (!ZStringUtil.isBlank(menuBean.getPicUrl())) {
            ivImage.loadSquareImage(menuBean.getPicUrl());
        } else {
            ivImage.setImageResource(menuBean.getResId());
        }

        if (menuBean.getOnClickListener() != null) {
            llContainer.setOnClickListener(menuBean.getOnClickListener());
        } else {
            // setOnClickListener marks a view clickable even when it is given null, so
            // setClickable(false) has to follow. Without it the container would keep taking taps
            // meant for the row's item click.
            llContainer.setOnClickListener(null);
            llContainer.setClickable(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Beans with their own listener are skipped here, because their container has already
        // handled the tap.
        MenuBean menuBean = getItem(position);
        if (menuBean.getOnClickListener() == null) {
            // The checks are not exclusive. A code containing several keys runs every matching
            // branch in order, and a failed login check returns before any later branch is tried.
            // For example, a code containing both 热点资讯 and 投稿 calls gotoActivity for NewsListAct
            // and then for TougaoAddAct.
            if (menuBean.getCode().contains("热点资讯")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(NewsListAct.class);
            }
            if (menuBean.getCode().contains("实体商家")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(MapHomeAct.class);
            }
            if (menuBean.getCode().contains("领养寄养")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(YangTabAct.class);
            }
            if (menuBean.getCode().contains("寻医问诊")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(WenzhengTabAct.class);
            }
            if (menuBean.getCode().contains("商务合作")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(ShangwuAct.class);
            }
            if (menuBean.getCode().contains("商城")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                // The 商城 and 社区 keys do not start an activity. They post sticky EventRefresh
                // events with codes 274 and 276, which a subscriber that registers later still
                // receives.
                EventBus.getDefault().postSticky(new EventRefresh<>(274));
            }
            if (menuBean.getCode().contains("社区")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                EventBus.getDefault().postSticky(new EventRefresh<>(276));
            }
            if (menuBean.getCode().contains("招聘培训")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(TrainListAct.class);
            }
            if (menuBean.getCode().contains("特惠活动")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(ActivityTabAct.class);
            }
            if (menuBean.getCode().contains("投稿")) {
                if (!appUtils.doLoginJudge(mContext))
                    return;
                gotoActivity(TougaoAddAct.class);
            }
        }
    }
}
