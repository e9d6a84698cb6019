/*
 * Renders each top-level comment row: avatar, name, text, like and reply counts, a friendly time,
 * a like icon, and a nested list of replies built with CommentStateChildAdapter. convert fills
 * views held in the adapter's own fields, which CommentStateAdapter$$ViewBinder assigns. It also
 * attaches click handlers that open the author's page, open CommentPopAct to reply, toggle the
 * reply list between collapsed and expanded, or send a like or cancel-like request. The item's
 * checked flag holds the expanded state, and toggling it calls notifyDataSetChanged, so convert
 * runs again for the rows. Like requests change nothing on the item itself; on success they post
 * EventRefresh with code 256.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.CommentPopAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentStateAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    HttpImageView ivImage;
    TextView tvName;
    TextView tvTime;
    TextView tvCountComment;
    LinearLayout llComment;
    ImageView ivZan;
    TextView tvCountZan;
    LinearLayout llZan;
    TextView tvContent;
    RecyclerView rvRecycler;
    TextView tvAll;
    LinearLayout llCommentChild;

    public CommentStateAdapter(List data) {
        super(R.layout.item_lv_comment_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean superBean) {
        // Item click and long-click listeners are registered on every convert call, each pointing
        // back to this adapter.
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
        ivImage.loadHeaderImage(superBean.getPhoto());
        mDataManager.setValueToView(tvName, superBean.getName(), "匿名用户");
        mDataManager.setValueToView(tvContent, superBean.getRemark());
        mDataManager.setValueToView(tvCountZan, superBean.getLikesCount());
        mDataManager.setValueToView(tvCountComment, superBean.getEvaluateCount());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(superBean.getCreateTime()));
        // An isLike of "2" marks the comment as liked: it picks the red icon here and the cancel
        // request in the llZan handler. A blank or any other value counts as not liked.
        if (!ZStringUtil.isBlank(superBean.getIsLike()) && superBean.getIsLike().equals("2")) {
            ivZan.setImageResource(R.mipmap.zanred);
        } else {
            ivZan.setImageResource(R.mipmap.zan);
        }
        // A null reply list and an empty one both hide llCommentChild. The nested list is rebuilt
        // only when replies exist.
        if (superBean.getEvaluateEntityList() != null) {
            if (superBean.getEvaluateEntityList().isEmpty()) {
                mDataManager.setViewVisibility(llCommentChild, false);
            } else {
                mDataManager.setViewVisibility(llCommentChild, true);
                // tvAll appears only with more than 10 replies, because with 10 or fewer the
                // collapsed and expanded lists hold the same rows.
                if (superBean.getEvaluateEntityList().size() > 10) {
                    mDataManager.setViewVisibility(tvAll, true);
                } else {
                    mDataManager.setViewVisibility(tvAll, false);
                }
                // Collapsed state shows at most 10 replies
                List data = new ArrayList();
                if (superBean.isChecked()) {
                    tvAll.setText("收起>");
                    data.addAll(superBean.getEvaluateEntityList());
                } else {
                    // The label uses evaluateCount, not the list size. With 15 replies collapsed,
                    // the loop below copies indexes 0 to 9, so 10 rows show under a label built
                    // from evaluateCount.
                    mDataManager.setValueToView(tvAll, "查看全部" + superBean.getEvaluateCount() + "条回复>");
                    if (superBean.getEvaluateEntityList().size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            data.add(superBean.getEvaluateEntityList().get(i));
                        }
                    } else {
                        data.addAll(superBean.getEvaluateEntityList());
                    }
                }
                // Each reply shown is stamped with the parent comment's evaluateId and userId.
                // CommentStateChildAdapter.onItemClick reads these to decide whether the current
                // user may answer and which comment the reply belongs to.
                for (Object sb : data) {
                    ((SuperBean) sb).setEvaluateIdParent(superBean.getEvaluateId());
                    ((SuperBean) sb).setEvaluateUserIdParent(superBean.getUserId());
                }
                // A new child adapter and LinearLayoutManager are created on every convert, so the
                // nested list always matches the current expanded state.
                CommentStateChildAdapter adapterChild = new CommentStateChildAdapter(data);
                rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                rvRecycler.setAdapter(adapterChild);
                adapterChild.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }
        } else {
            mDataManager.setViewVisibility(llCommentChild, false);
        }
        // The lambda captures this row's superBean, so a tap flips checked on the item bound at
        // the latest convert. notifyDataSetChanged then redraws the rows with the new state.
        tvAll.setOnClickListener(v -> {
            superBean.setChecked(!superBean.isChecked());
            notifyDataSetChanged();
        });
        ivImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", superBean.getUserId());
            gotoActivity(OtherDetailAct.class, bundle);
        });
        // Opens the reply screen for this comment, passing its evaluateId as id together with the
        // author's name.
        llComment.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", superBean.getEvaluateId());
            bundle.putString("from", "二级评论");
            bundle.putString("name", superBean.getName());
            gotoActivity(CommentPopAct.class, bundle);
        });
        llZan.setOnClickListener(v -> {
            // When doLoginJudge returns false, the tap is ignored and no request is sent.
            if (!appUtils.doLoginJudge(mContext)) {
                return;
            }
            if (!ZStringUtil.isBlank(superBean.getIsLike()) && superBean.getIsLike().equals("2")) {
                Map<String, String> params = new HashMap<>();
                params.put("type", "4");
                params.put("fkId", superBean.getEvaluateId());
                // Both branches send type "4" with the comment's evaluateId as fkId; they differ
                // only in the endpoint called.
                mModel.request(apiService.requestZanCancel(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject success) {
                        super.onSuccess(success);
                        // Only success posts the refresh event. onFail just defers to the
                        // listener's default, so isLike and the like count on screen stay as they
                        // were.
                        EventBus.getDefault().post(new EventRefresh<String>(256));
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                    }
                }, 2);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("type", "4");
                params.put("fkId", superBean.getEvaluateId());
                mModel.request(apiService.requestZan(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject success) {
                        super.onSuccess(success);
                        EventBus.getDefault().post(new EventRefresh<String>(256));
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                    }
                }, 2);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position argument is not read; id and name come from the inherited bean field.
        bundle.putString("id", bean.getEvaluateId());
        bundle.putString("from", "二级评论");
        bundle.putString("name", bean.getName());
        gotoActivity(CommentPopAct.class, bundle);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The copy sheet opens only when bean's content is non-blank; otherwise the long press
        // shows nothing.
        if (!ZStringUtil.isBlank(bean.getContent())) {
            List sheets = new ArrayList();
            sheets.add("复制内容");
            new UIActionSheetDialog(mContext).builder().addSheetItemList(sheets, null, new UIActionSheetDialog.OnSheetItemClickListener() {

                @Override
                public void onClick(int index) {
                    // The switch matches the tapped label against the same literal added to sheets
                    // above. Both strings must stay identical, or the copy never runs.
                    switch ((String) sheets.get(index)) {
                        case "复制内容":
                            mDataManager.copyToClipboard(bean.getContent());
                            mDataManager.showToast("内容已复制");
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }
        // Returns false on both paths, whether or not the sheet was shown.
        return false;
    }
}
