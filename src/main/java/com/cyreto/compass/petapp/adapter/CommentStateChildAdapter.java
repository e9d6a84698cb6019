/*
 * Renders one reply under a comment as a single colored line, and opens CommentPopAct for a reply
 * only when the current user may answer it. The parent CommentStateAdapter stamps each reply with
 * evaluateIdParent and evaluateUserIdParent before building this adapter, and onItemClick depends
 * on those values.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.common.CommentPopAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CommentStateChildAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    TextView tvContent;

    public CommentStateChildAdapter(List data) {
        super(R.layout.item_lv_comment_state_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean superBean) {
        setOnItemClickListener(this);
        // With a non-blank beName, the line reads name, " 回复 ", beName, then ": " and the remark,
        // alternating text_gray and text_color. Without it, only the name and the ": " remark part
        // appear.
        if (!ZStringUtil.isBlank(superBean.getBeName())) {
            mDataManager.setTextViewColor(tvContent, superBean.getName(), mDataManager.getColor(R.color.text_gray), " 回复 "
                    , mDataManager.getColor(R.color.text_color), superBean.getBeName(),
                    mDataManager.getColor(R.color.text_gray), ": " + superBean.getRemark(),
                    mDataManager.getColor(R.color.text_color));
        } else {
            mDataManager.setTextViewColor(tvContent, superBean.getName(), mDataManager.getColor(R.color.text_gray)
                    , ": " + superBean.getRemark(),
                    mDataManager.getColor(R.color.text_color));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Together with the next check, a tap goes through only when the current user wrote the
        // parent comment and did not write this reply. So a parent author tapping another user's
        // reply passes, while everyone else gets a toast.
        if (!appUtils.isMine(bean.getEvaluateUserIdParent()) && !appUtils.isMine(bean.getUserId())) {
            mDataManager.showToast("您不是该评论双方，无法回复对方");
            return;
        }
        if (appUtils.isMine(bean.getUserId())) {
            mDataManager.showToast("您不能回复自己");
            return;
        }
        Bundle bundle = new Bundle();
        // The reply targets the parent comment's id, and beUserId names the reply's author as the
        // person being answered.
        bundle.putString("id", bean.getEvaluateIdParent());
        bundle.putString("beUserId", bean.getUserId());
        bundle.putString("from", "二级评论");
        bundle.putString("name", bean.getName());
        gotoActivity(CommentPopAct.class, bundle);
    }
}
