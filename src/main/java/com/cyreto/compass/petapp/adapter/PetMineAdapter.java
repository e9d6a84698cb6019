/*
 * Renders the user's pets in item_lv_pet_mine rows: name, second-level type name, age, intro, a
 * sterilisation tag and a sex icon. Tapping the card container opens PetAddAct with the whole
 * SuperBean, but only when the inherited from value is "自己". Other taps do nothing, and
 * onItemClick is empty.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.mine.pet.PetAddAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.List;

/**
 * @describe: 我的养的宠物
 */

public class PetMineAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    TextView tvTitle;
    TextView tvType;
    TextView tvTagType;
    TextView tvTagAge;
    HttpImageView ivImage;
    TextView tvIntro;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;
    ImageView ivSex;

    public PetMineAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_pet_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        //设置点击事件
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, item.getPetName());
        mDataManager.setValueToView(tvTagAge, appUtils.getYearFormat(item.getPetAge()));
        mDataManager.setValueToView(tvIntro, "宠物介绍：" + item.getPetRemark());
        mDataManager.setValueToView(tvType, item.getTwoTypeName());
        // Only a petBear equal to "2" gives the not-sterilised tag. A null, blank or any other
        // value falls through to the sterilised tag.
        if (!ZStringUtil.isBlank(item.getPetBear()) && item.getPetBear().equals("2")) {
            mDataManager.setValueToView(tvTagType, "未绝育");
        } else {
            mDataManager.setValueToView(tvTagType, "已绝育");
        }
        // Sex follows the same rule: "2" picks the sexgril icon, and anything else, blank
        // included, picks sexboy.
        if (!ZStringUtil.isBlank(item.getPetSex()) && item.getPetSex().equals("2")) {
            ivSex.setImageResource(R.mipmap.sexgril);
        } else {
            ivSex.setImageResource(R.mipmap.sexboy);
        }
        // The listener sits on shContainer instead of going through onItemClick. It captures this
        // row's item, which is passed as a Serializable under "bean".
        shContainer.setOnClickListener(c -> {
            if (!ZStringUtil.isBlank(from) && from.equals("自己")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                gotoActivity(PetAddAct.class, bundle);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
