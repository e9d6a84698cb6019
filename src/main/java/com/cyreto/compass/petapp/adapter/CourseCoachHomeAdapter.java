/*
 * Renders one row of a coach's home list from a SuperBean: photo, name, phone, lesson time, an
 * optional pick-up address, a description line and a car model label. The address is built from
 * several item fields, skipping blank parts, and the description from the subject and order
 * subject codes. Each is then written to its view in one call. The view fields are filled by the
 * matching ViewBinder.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CourseCoachHomeAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    HttpImageView ivImage;
    TextView tvName;
    TextView tvPhone;
    TextView tvCar;
    TextView tvKemu;
    TextView tvKeshi;
    TextView tvTime;
    TextView tvAddress;
    LinearLayout llContainer;
    TextView tvDes;

    public CourseCoachHomeAdapter(List<SuperBean> list) {
        super(R.layout.item_lv_course_coach_home, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        // Registers the adapter as its own item click listener on every bind, though its
        // onItemClick takes no action.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        //头像
        ivImage.loadHeaderImage(item.getPhoto());
        //姓名
        mDataManager.setValueToView(tvName, item.getName());
        //电话
        mDataManager.setValueToView(tvPhone,item.getUserTel());
        //时间
        mDataManager.setValueToView(tvTime,"上课时间："+TimeUtils.getFormatTime(item.getDayTime(), "yyyy-MM-dd") +" "+ item.getStartTimeStr() +"-"+ item.getEndTimeStr());
        // The province alone decides whether tvAddress shows. When a province is present, the
        // non-blank parts are joined with no separators. For example, province "A", a blank city,
        // area "C" and address "D" give "接车地点：ACD".
        if(!ZStringUtil.isBlank(item.getJcProvince())){
            mDataManager.setViewVisibility(tvAddress,true);
            //地址
            String addressValue = "";
            if(!ZStringUtil.isBlank(item.getJcProvince())){
                addressValue += item.getJcProvince();
            }
            if(!ZStringUtil.isBlank(item.getJcCity())){
                addressValue += item.getJcCity();
            }
            if(!ZStringUtil.isBlank(item.getJcArea())){
                addressValue += item.getJcArea();
            }
            if(!ZStringUtil.isBlank(item.getJcAddress())){
                addressValue += item.getJcAddress();
            }
            mDataManager.setValueToView(tvAddress,"接车地点："+addressValue);
        }else{
            mDataManager.setViewVisibility(tvAddress,false);
        }
        //科目
        String desContent = "";
        // The subject code must not be null, since switching on a null String throws
        // NullPointerException. An unmatched code adds nothing, and each matched label ends in two
        // spaces to set it apart from the next part.
        switch (item.getSubjectType()){
            case "2":{
                desContent += "科目二  ";
                break;
            }
            case "3":{
                desContent += "科目三  ";
                break;
            }
            case "9":{
                desContent += "全课时  ";
                break;
            }
        }
        //全课时
        if(!ZStringUtil.isBlank(item.getOrderSubjectType())&&item.getOrderSubjectType().equals("9")){
            desContent += "全课时";
        }else{
            desContent += "单课时";
        }
        mDataManager.setValueToView(tvDes,desContent);
        //车型
        mDataManager.setValueToView(tvCar,"");
        // tvCar was cleared just before this switch, which is why these cases need no default
        // branch.
        switch (ZStringUtil.isBlank(item.getModelType()) ? "" : item.getModelType()){
            // Codes "1" to "4" map to C1 to C4. Other or missing codes leave tvCar empty.
            case "1":{
                mDataManager.setValueToView(tvCar,"C1");
                break;
            }
            case "2":{
                mDataManager.setValueToView(tvCar,"C2");
                break;
            }
            case "3":{
                mDataManager.setValueToView(tvCar,"C3");
                break;
            }
            case "4":{
                mDataManager.setValueToView(tvCar,"C4");
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
