/*
 * Fills each row of a feed list from a SuperBean and wires up the row's actions. convert writes
 * the author, text, relative time, like and comment counts and a joined address into the adapter's
 * own view fields. It then shows a video thumbnail, an image grid or neither, depending on the
 * picture list. It shows either a follow button or a delete icon, depending on whether the current
 * user created the item. The delete, follow and like handlers send requests through the base
 * class's model and, on success, post EventRefresh codes. Avatar and card taps open the user or
 * detail screens.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.petapp.ui.state.StateDetailAct;
import com.cyreto.compass.petapp.ui.state.VideoPlayAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.nine.NineGridView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the item click listener, but the actual row actions come from the per-view
 * listeners that convert sets.
 */
public class StateAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These row views are filled by StateAdapter$$ViewBinder. convert reads these fields instead
     * of looking views up through helper, so they must already point at the row being filled when
     * convert runs.
     */
    HttpImageView ivImage;
    TextView tvName;
    TextView tvFocus;
    TextView tvContent;
    NineGridView nineGird;
    HttpImageView ivVideo;
    ImageView ivPlay;
    FrameLayout flVideo;
    TextView tvTime;
    ImageView ivZan;
    TextView tvZan;
    LinearLayout llZan;
    TextView tvComment;
    LinearLayout llComment;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;
    TextView tvAddress;
    ImageView ivDelete;

    /**
     * Every row inflates item_lv_state, and data is handed to the base adapter as the item list.
     */
    public StateAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        // This adapter is re-registered as the item click listener each time a row is converted.
        setOnItemClickListener(this);
        ivImage.loadHeaderImage(item.getPhoto());
        mDataManager.setValueToView(tvContent, item.getRemark());
        // The content text is hidden whenever remark is blank.
        mDataManager.setViewVisibility(tvContent, !ZStringUtil.isBlank(item.getRemark()));
        mDataManager.setValueToView(tvName, item.getName());
        mDataManager.setValueToView(tvTime, TimeUtils
                .getFriendlyTimeSpanByNow(item.getCreateTime()));
        // likesCount is shown when it is non-blank; otherwise likeCount is used. Items carrying
        // either field therefore fill the counter.
        if (!ZStringUtil.isBlank(item.getLikesCount())) {
            mDataManager.setValueToView(tvZan, item.getLikesCount());
        } else {
            mDataManager.setValueToView(tvZan, item.getLikeCount());
        }
        mDataManager.setValueToView(tvComment, item.getEvaluateCount());
        // The non-blank parts are joined with no separator, in the order province, city, area,
        // address. For province "A", city "B", a blank area and address "C", the text is "ABC".
        // When all four parts are blank, the text stays empty and tvAddress is hidden.
        String addressText = "";
        if (!ZStringUtil.isBlank(item.getProvince())) {
            addressText += item.getProvince();
        }
        if (!ZStringUtil.isBlank(item.getCity())) {
            addressText += item.getCity();
        }
        if (!ZStringUtil.isBlank(item.getArea())) {
            addressText += item.getArea();
        }
        if (!ZStringUtil.isBlank(item.getAddress())) {
            addressText += item.getAddress();
        }
        mDataManager.setValueToView(tvAddress, addressText);
        mDataManager.setViewVisibility(tvAddress, !ZStringUtil.isBlank(addressText));
        // An isLike value of exactly "2" shows the red icon. A blank value or any other value
        // shows the plain icon.
        if (!ZStringUtil.isBlank(item.getIsLike()) && item.getIsLike().equals("2")) {
            ivZan.setImageResource(R.mipmap.zanred);
        } else {
            ivZan.setImageResource(R.mipmap.zan);
        }

        //图片
        if (!item.getPicList().isEmpty()) {
            // A picType of "1" selects the video layout. The grid is hidden and the frame is
            // shown. The thumbnail comes from the item's path, or from the first picture's path
            // when that is blank.
            if(!ZStringUtil.isBlank(item.getPicType())&&item.getPicType().equals("1")){//视频
                mDataManager.setViewVisibility(nineGird,false);
                mDataManager.setViewVisibility(flVideo,true);
                if(!ZStringUtil.isBlank(item.getPath())){
                    ivVideo.loadRoundImage(item.getPath());
                }else{
                    ivVideo.loadRoundImage(item.getPicList().get(0).getPath());
                }
                // Playback always uses the first picture's path, even when the item's own path
                // supplied the thumbnail.
                flVideo.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", item.getPicList().get(0).getPath());
                    mDataManager.gotoActivity(VideoPlayAct.class, bundle);
                });
            }else{
                // Any other picType, including a blank one, shows every picture path in the
                // nine-grid.
                mDataManager.setViewVisibility(nineGird,true);
                mDataManager.setViewVisibility(flVideo,false);
                List<String> imageList = new ArrayList<>();
                for (SuperBean bean : item.getPicList()) {
                    imageList.add(bean.getPath());
                }
                nineGird.setList(imageList);
            }
        } else {
            // With no pictures, both the grid and the video frame are hidden.
            mDataManager.setViewVisibility(nineGird,false);
            mDataManager.setViewVisibility(flVideo,false);
        }
        // Items the current user created show the delete icon and hide the follow button. Other
        // items show the follow button, styled by isFollow: "2" gives the gray followed look, and
        // any other value gives the red follow look.
        if (appUtils.isMine(item.getCreateUser())) {
            mDataManager.setViewVisibility(tvFocus, false);
            mDataManager.setViewVisibility(ivDelete, true);
        } else {
            mDataManager.setViewVisibility(tvFocus, true);
            mDataManager.setViewVisibility(ivDelete, false);
            if (!ZStringUtil.isBlank(item.getIsFollow()) && item.getIsFollow().equals("2")) {
                tvFocus.setBackgroundResource(R.drawable.bg_round_gray_4);
                tvFocus.setTextColor(mDataManager.getColor(R.color.text_color));
                tvFocus.setText("已关注");
            } else {
                tvFocus.setBackgroundResource(R.drawable.bg_round_red_4);
                tvFocus.setTextColor(mDataManager.getColor(R.color.white));
                tvFocus.setText("关注");
            }
        }

        // Deletion asks for confirmation first. The negative button has no listener, so cancelling
        // sends no request.
        ivDelete.setOnClickListener(view -> new UIAlertDialog(mContext).builder()
                .setMsg("是否确定删除？").setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> {
                    // type is always "1" for a delete. id is communityId when that is set,
                    // otherwise fkId; the like and detail handlers use the same fallback.
                    Map<String,String> mParams=new HashMap<>();
                    mParams.put("type","1");
                    if(!ZStringUtil.isBlank(item.getCommunityId())){
                        mParams.put("id",item.getCommunityId());
                    }else{
                        mParams.put("id",item.getFkId());
                    }
                    mModel.request(apiService.requestDelete(mParams),
                            new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    // On success, only refresh events 257 and 258 are posted; this
                                    // adapter's data is not changed here.
                                    EventBus.getDefault().post(new EventRefresh<>(257));
                                    EventBus.getDefault().post(new EventRefresh<>(258));
                                }

                                @Override
                                public void onFail(String errorMsg) {
                                    super.onFail(errorMsg);
                                }
                            },2);
                }).show());
        // The follow action stops when doLoginJudge returns false. The follow state is read from
        // item at click time, using the same "2" rule as the label, to choose between a cancel
        // request and a follow request.
        tvFocus.setOnClickListener(view -> {
            if (!appUtils.doLoginJudge(mContext)) {
                return;
            }
            if (!ZStringUtil.isBlank(item.getIsFollow()) && item.getIsFollow().equals("2")) {//已关注
                Map<String,String> mParams=new HashMap<>();
                mParams.put("followUserId",item.getCreateUser());
                mModel.request(apiService.requestFocusCancel(mParams),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                EventBus.getDefault().post(new EventRefresh<>(278));
                                EventBus.getDefault().post(new EventRefresh<>(257));
                                // Event 304 carries the followed user's id together with "cancel".
                                // The follow branch below sends "add" instead, so listeners can
                                // tell the two cases apart.
                                EventBus.getDefault().post(new EventRefresh<>(304, item.getCreateUser(),"cancel"));
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        },2);
            } else {
                Map<String,String> mParams=new HashMap<>();
                mParams.put("followUserId",item.getCreateUser());
                mModel.request(apiService.requestFocus(mParams),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                EventBus.getDefault().post(new EventRefresh<>(278));
                                EventBus.getDefault().post(new EventRefresh<>(257));
                                EventBus.getDefault().post(new EventRefresh<>(304, item.getCreateUser(),"add"));
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        },2);
            }
        });
        // Like and unlike build the same parameters and differ only in the API call. type is "1"
        // when from contains the marker text, and "2" otherwise, including when from is blank.
        // fkId is communityId, with fkId as the fallback.
        llZan.setOnClickListener(view -> {
            if (!ZStringUtil.isBlank(item.getIsLike()) && item.getIsLike().equals("2")) {//已点赞
                Map<String,String> mParams=new HashMap<>();
                if(!ZStringUtil.isBlank(from)&&from.contains("寻医问诊")){
                    mParams.put("type", "1");
                }else{
                    mParams.put("type", "2");
                }
                if(!ZStringUtil.isBlank(item.getCommunityId())){
                    mParams.put("fkId",item.getCommunityId());
                }else{
                    mParams.put("fkId",item.getFkId());
                }
                mModel.request(apiService.requestZanCancel(mParams),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                // Only event 258 is posted after a like change. isLike and the
                                // counts on item are left as they were.
                                EventBus.getDefault().post(new EventRefresh<>(258));
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        },2);
            } else {
                Map<String,String> mParams=new HashMap<>();
                if(!ZStringUtil.isBlank(from)&&from.contains("寻医问诊")){
                    mParams.put("type", "1");
                }else{
                    mParams.put("type", "2");
                }
                if(!ZStringUtil.isBlank(item.getCommunityId())){
                    mParams.put("fkId",item.getCommunityId());
                }else{
                    mParams.put("fkId",item.getFkId());
                }
                mModel.request(apiService.requestZan(mParams),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                EventBus.getDefault().post(new EventRefresh<>(258));
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                super.onFail(errorMsg);
                            }
                        },2);
            }
        });
        // An avatar tap opens the creator's profile, passing createUser as the id.
        ivImage.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getCreateUser());
            gotoActivity(OtherDetailAct.class, bundle);
        });
        // A card tap opens the detail screen with the same id fallback and passes from along
        // unchanged.
        shContainer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            if(!ZStringUtil.isBlank(item.getCommunityId())){
                bundle.putString("id", item.getCommunityId());
            }else{
                bundle.putString("id", item.getFkId());
            }
            gotoActivity(StateDetailAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
