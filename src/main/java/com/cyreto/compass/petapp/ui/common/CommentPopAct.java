package com.cyreto.compass.petapp.ui.common;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Comment input over the calling screen. "from" tells what "id" is: "资讯" a news id (comment
 * type 5), "二级评论" the parent comment's evaluateId (a reply, to "beUserId" when given), any other
 * value a post id (type "1" for 寻医问诊 posts, "2" for the others, as the post's likes). A saved
 * comment posts flag 256 and closes the screen.
 */
public class CommentPopAct extends BaseAppActivity {

    EditText etContent;
    private String name;
    private String beUserId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_comment_pop};
    }

    @Override
    protected void initializeVariate() {
        name = getIntent().getStringExtra("name");
        beUserId = getIntent().getStringExtra("beUserId");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        etContent = findViewById(R.id.etContent);
        if (!ZStringUtil.isBlank(name)) {
            etContent.setHint("回复 " + name);
        }
        findViewById(R.id.vOutside).setOnClickListener(v -> finish());
        findViewById(R.id.tvSubmit).setOnClickListener(v -> submit());
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void submit() {
        String content = mDataManager.getValueFromView(etContent);
        if (ZStringUtil.isBlank(content)) {
            mDataManager.showToast("请输入评论内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        if ("二级评论".equals(from)) {
            params.put("evaluateIdParent", id);
            if (!ZStringUtil.isBlank(beUserId)) {
                params.put("beUserId", beUserId);
            }
        } else {
            if ("资讯".equals(from)) {
                params.put("type", "5");
            } else if (!ZStringUtil.isBlank(from) && from.contains("寻医问诊")) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            params.put("fkId", id);
        }
        params.put("remark", content);
        mModel.request(apiService.requestCommentAdd(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                mDataManager.showToast("评论成功");
                EventBus.getDefault().post(new EventRefresh<>(256));
                finish();
            }
        }, 2);
    }
}
