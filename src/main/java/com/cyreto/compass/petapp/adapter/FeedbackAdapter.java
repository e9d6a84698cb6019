/*
 * Renders feedback list items in one of two layouts, chosen by whether the item carries a picture
 * list. Items with pictures show a title label followed by a nine-grid of the picture paths. Items
 * without pictures show their title as tappable text. A tap either shows a message dialog when the
 * item's feedback flag is "1", or opens YangFeedbackAct with the item's order id. The view fields
 * it writes are assigned by FeedbackAdapter$$ViewBinder.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.mine.yang.YangFeedbackAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.nine.NineGridView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Package-visible so the binder in this package can assign them; they are null before bind and
     * after unbind.
     */
    TextView tvFeedback;
    NineGridView nineGird;
    LinearLayout llFeedback;
    TextView tvTitle;

    public FeedbackAdapter(List data) {
        super(R.layout.item_lv_feedback, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SuperBean item) {
        // Re-registers this adapter as item click listener on every convert; onItemClick below has
        // an empty body, so only the tvFeedback listener reacts to taps.
        setOnItemClickListener(this);
        // Only a null list selects the text layout; an empty but non-null list takes this branch
        // and gives the grid an empty path list.
        if (item.getPicList() != null) {
            mDataManager.setViewVisibility(llFeedback, true);
            mDataManager.setViewVisibility(tvFeedback, false);
            mDataManager.setValueToView(tvTitle, item.getTitle() + "内容：");
            List<String> lists = new ArrayList<>();
            for (SuperBean superBean : item.getPicList()) {
                lists.add(superBean.getPath());
            }
            nineGird.setList(lists);
        } else {
            mDataManager.setViewVisibility(llFeedback, false);
            mDataManager.setViewVisibility(tvFeedback, true);
            mDataManager.setValueToView(tvFeedback, item.getTitle());
            tvFeedback.setOnClickListener(view -> {
                // isBlank is checked first so a null flag falls to the else branch instead of
                // calling equals on null; any value other than exactly "1" allows navigation.
                if (!ZStringUtil.isBlank(item.getIsFeedback()) && item.getIsFeedback().equals("1")) {
                    new UIAlertDialog(mContext)
                            .builder()
                            .setMsg("本月已经不可以反馈了")
                            .setPositiveButton("知道了", view11 -> {
                            })
                            .show();
                } else {
                    Bundle bundle = new Bundle();
                    // The order id is passed under the key "id" for YangFeedbackAct to read.
                    bundle.putString("id", item.getOrderId());
                    gotoActivity(YangFeedbackAct.class, bundle);
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
