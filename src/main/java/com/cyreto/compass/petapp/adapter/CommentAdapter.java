/*
 * Shows comments in list rows, each with the author's photo and name, the text, the time, an
 * optional star grade, an optional picture grid and a like count. convert fills the row from a
 * SuperBean, then hooks up two clicks: the like area sends a like or a cancel request depending on
 * the bean's isLike value, and the photo opens the author's detail screen. The like request takes
 * its type from the adapter's from label and its fkId from the evaluate id. Neither click changes
 * the row itself; after a successful like or cancel, an EventRefresh with code 256 is posted.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzStarView;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.nine.NineGridView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds rows from the item_lv_comment layout and registers itself as the item click listener.
 */
public class CommentAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    /**
     * View fields filled by CommentAdapter$$ViewBinder; convert reads them directly, so they must
     * point at the current row's views when it runs.
     */
    ImageView ivZan;
    TextView tvZan;
    LinearLayout llZan;
    LinearLayout llContainer;
    HttpImageView ivImage;
    TextView tvName;
    ZnzStarView star;
    TextView tvContent;
    TextView tvTime;
    NineGridView nineGird;

    public CommentAdapter(List data) {
        super(R.layout.item_lv_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SuperBean bean) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        ivImage.loadHeaderImage(bean.getPhoto());
        mDataManager.setValueToView(tvName, bean.getName());
        mDataManager.setValueToView(tvContent, bean.getRemark());
        mDataManager.setValueToView(tvTime, bean.getCreateTime());
        mDataManager.setValueToView(tvZan, bean.getLikesCount());
        // An isLike of "2" counts as liked: it shows zanred here and makes a click cancel the
        // like. A blank value, or any other value, shows zan and makes a click add a like.
        if (!ZStringUtil.isBlank(bean.getIsLike()) && bean.getIsLike().equals("2")) {
            ivZan.setImageResource(R.mipmap.zanred);
        } else {
            ivZan.setImageResource(R.mipmap.zan);
        }
        // A blank grade hides the stars; otherwise the grade is parsed as a float, so "4.5" is
        // passed to setStarNum as 4.5.
        if (!ZStringUtil.isBlank(bean.getGrade())) {
            mDataManager.setViewVisibility(star, true);
            star.setStarNum(ZStringUtil.stringToFloat(bean.getGrade()));
        } else {
            mDataManager.setViewVisibility(star, false);
        }
        // The grid receives only each picture's path. With no pictures the grid is hidden, and
        // setList is not called, so its list stays as it was.
        if (!bean.getPicList().isEmpty()) {
            mDataManager.setViewVisibility(nineGird, true);
            List<String> list = new ArrayList<>();
            for (SuperBean path : bean.getPicList()
            ) {
                list.add(path.getPath());
            }
            nineGird.setList(list);
        } else {
            mDataManager.setViewVisibility(nineGird, false);
        }
        llZan.setOnClickListener(v -> {
            // The click is ignored when doLoginJudge returns false.
            if(!appUtils.doLoginJudge(mContext)){
                return;
            }
            if (!ZStringUtil.isBlank(bean.getIsLike()) && bean.getIsLike().equals("2")) {
                Map param = new HashMap();
                // A switch on a String throws NullPointerException if from is null. A label not
                // listed adds no type, so only fkId is sent. The labels 资讯 and 商品 both map to type
                // 4.
                switch (from) {
                    case "资讯":
                        param.put("type", "4");
                        break;
                    case "宠物社区":
                        param.put("type", "2");
                        break;
                    case "寻医问诊":
                        param.put("type", "1");
                        break;
                    case "招聘培训":
                        param.put("type", "3");
                        break;
                    case "商品":
                        param.put("type", "4");
                        break;
                    default:
                        break;
                }
                // fkId is the evaluate id, not the author's user id.
                param.put("fkId", bean.getEvaluateId());

                mModel.request(apiService.requestZanCancel(param), new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        // The row's icon and count stay as they were; only the posted 256 event
                        // reports the change.
                        EventBus.getDefault().post(new EventRefresh<>(256));
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                }, 2);
            } else {
                // Uses the same type mapping as the cancel branch, but sends to requestZan
                // instead.
                Map param = new HashMap();
                switch (from) {
                    case "资讯":
                        param.put("type", "4");
                        break;
                    case "宠物社区":
                        param.put("type", "2");
                        break;
                    case "寻医问诊":
                        param.put("type", "1");
                        break;
                    case "招聘培训":
                        param.put("type", "3");
                        break;
                    case "商品":
                        param.put("type", "4");
                        break;
                    default:
                        break;
                }
                param.put("fkId", bean.getEvaluateId());
                mModel.request(apiService.requestZan(param),new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        EventBus.getDefault().post(new EventRefresh<>(256));
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                }, 2);

            }
        });
        // Opens OtherDetailAct with the author's user id under the key "id"; this click makes no
        // login check.
        ivImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getUserId());
            gotoActivity(OtherDetailAct.class, bundle);
        });
    }

    /**
     * Item clicks arrive here but do nothing; the like and photo listeners handle the row's
     * actions.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }
}
