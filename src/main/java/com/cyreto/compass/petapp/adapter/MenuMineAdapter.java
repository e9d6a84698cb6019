/*
 * Shows order and account menu tiles, each with a numeric badge. Tiles render from their MenuBean
 * alone until setUserBean supplies a user. From then on, convert maps each tile's name to one of
 * the user's count fields and shows that count on a QBadgeView cached in the holder.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MenuMineAdapter extends BaseAppAdapter<MenuBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    LinearLayout llContainer;

    /**
     * Source of the badge counts; while it is null, no badge is created or updated.
     */
    UserBean userBean;

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        // Rebinding every row is what pushes the new counts into the badges.
        notifyDataSetChanged();
    }

    public MenuMineAdapter(List<MenuBean> items) {
        super(R.layout.item_lv_menu, items);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuBean menuBean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, menuBean.getName());
        ivImage.setImageResource(menuBean.getResId());

        // The bean's listener is applied as it is, including null.
        llContainer.setOnClickListener(menuBean.getOnClickListener());
        if (userBean != null) {
            // A tile whose name matches none of the six cases keeps num at 0. A null name throws
            // on the switch.
            int num = 0;
            switch (menuBean.getName()) {
                case "待付款":
                    num = ZStringUtil.stringToInt(userBean.getDfkCount());
                    break;
                case "待发货":
                    num = ZStringUtil.stringToInt(userBean.getDfhCount());
                    break;
                case "待收货":
                    num = ZStringUtil.stringToInt(userBean.getDshCount());
                    break;
                case "评价":
                    num = ZStringUtil.stringToInt(userBean.getDpjCount());
                    break;
                case "售后服务":
                    num = ZStringUtil.stringToInt(userBean.getShCount());
                    break;
                case "待分享":
                    num = ZStringUtil.stringToInt(userBean.getDfxCount());
                    break;
            }
            // the badge is kept as the title view's tag so recycled holders reuse it
            if (baseViewHolder.getView(R.id.tvTitle).getTag() == null) {
                // The badge attaches to this holder's container view and sits at its top-end
                // corner, with white text on red and no shadow.
                Badge badge = new QBadgeView(mContext).bindTarget(baseViewHolder.getView(R.id.llContainer))
                        .setBadgeNumber(num)
                        .setShowShadow(false)
                        .setBadgeTextSize(10, true)
                        .setBadgeTextColor(mDataManager.getColor(R.color.white))
                        .setBadgeBackgroundColor(mDataManager.getColor(R.color.red))
                        .setGravityOffset(2, 8, true)
                        .setBadgeGravity(Gravity.TOP | Gravity.END);
                baseViewHolder.setTag(R.id.tvTitle, badge);
            } else {
                Badge badge = (Badge) baseViewHolder.getView(R.id.tvTitle).getTag();
                // A reused holder keeps its existing badge and only receives the new number. Any
                // styling change above therefore takes effect only on holders that have not yet
                // been tagged.
                badge.setBadgeNumber(num);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
