/*
 * Lets the user grade and review the item identified by the inherited id, with a star value, text
 * and optional pictures. The submit button runs onClick, which checks the text and keeps images
 * that are already http URLs as they are. It compresses local images with Luban on a background
 * thread and uploads them in one request, then calls requsetUpload to post the review. The urls
 * list is shared across these steps and gathers every picture that will be sent. On success the
 * activity posts a refresh event and closes; a failed upload or post only hides the progress
 * dialog.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzStarView;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评分
 *
 */

public class OrderScoreAct extends BaseAppActivity {
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ZnzStarView star;
    EditText etContent;
    UploadImageLayout uploadImageLayout;
    TextView tvSubmit;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;
    /**
     * Holds the picture entries for the current submit: remote URLs first, then the paths the
     * upload server returns. It is cleared at the start of each onClick, so a retry does not send
     * duplicates.
     */
    private List<UploadFileBean> urls = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_score, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发表评价");
    }

    @Override
    protected void initializeView() {
        star.setStarNum(5);
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        // A blank review stops here with a toast, before any dialog is shown or any file is read.
        if(ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))){
            mDataManager.showToast("请输入评价内容");
            return;
        }
        runOnUiThread(()->showPd("上传中"));
        List<String> fileList = uploadImageLayout.getImageList();
        List<String> urlList = new ArrayList<>();
        List<String> filepathList = new ArrayList<>();
        // Strings starting with http are treated as already uploaded and only need wrapping;
        // anything else is a local path that must be compressed and uploaded. With three images,
        // one http and two local, urls gets one entry now and two more after the upload.
        for (String url : fileList) {
            if(url.startsWith("http")){
                urlList.add(url);
            }else {
                filepathList.add(url);
            }
        }
        urls.clear();
        if(!urlList.isEmpty()) {
            for (String filepath : urlList) {
                UploadFileBean uploadFileBean = new UploadFileBean();
                uploadFileBean.setPath(filepath);
                urls.add(uploadFileBean);
            }
        }
        // With no local files the review is posted straight away. Otherwise the
        // compress-and-upload chain calls requsetUpload itself once the server answers.
        if(filepathList.isEmpty()){
            requsetUpload();
        }else {
            // Compression runs off the UI thread. Each Luban request reports back through its own
            // listener, and the listeners gather their files in the shared list.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<File> list = new ArrayList<>();
                    for (String filepath : filepathList) {
                        Luban.with(activity)
                                .load(filepath)               //传入要压缩的图片
                                .ignoreBy(100)                                  //忽略不压缩图片的大小
                                .setFocusAlpha(false)                            //是否保留透明度
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        list.add(file);
                                        // 全部压缩完成后统一上传
                                        if (list.size() == filepathList.size()) {
                                            // The upload sends only the files, with an empty
                                            // parameter map.
                                            Map<String, String> params = new HashMap<>();
                                            uploadImageMulti(params, list, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject result) {
                                                    super.onSuccess(result);
                                                    // The response's fileList string is parsed into
                                                    // UploadFileBean objects and appended after the
                                                    // remote entries already in urls. The review is
                                                    // posted only after this point.
                                                    urls.addAll(JSONArray.parseArray(result.getString("fileList"), UploadFileBean.class));
                                                    requsetUpload();
                                                }

                                                @Override
                                                public void onFail(String message) {
                                                    super.onFail(message);
                                                    // An upload failure just closes the progress dialog.
                                                    // Whatever urls holds is discarded on the next
                                                    // submit.
                                                    hidePd();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Compression callbacks may arrive off the UI thread, so
                                        // the dialog and toast are switched back to it.
                                        runOnUiThread(() -> {
                                            hidePd();
                                            mDataManager.showToast("图片压缩失败");
                                        });
                                    }
                                }).launch();    //启动压缩
                    }
                }
            }).start();
        }
    }

    /**
     * Builds the review request from shared state. picList is added only when urls has entries, so
     * an empty urls omits the key instead of sending an empty list. The beans are turned into a
     * fastjson array by serialising them and parsing the text back. type is the fixed string "8",
     * fkId the inherited id, remark the entered text and grade the star value as a string.
     */
    private void requsetUpload() {
        Map<String, Object> params = new HashMap<>();
        if(!urls.isEmpty()) {
            params.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        params.put("type", "8");
        params.put("fkId", id);
        params.put("remark", mDataManager.getValueFromView(etContent));
        params.put("grade", "" + star.getStar());
        mModel.request(apiService.requestCommentAdd(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                hidePd();
                mDataManager.showToast("评价成功");
                // Listeners on the default EventBus receive an EventRefresh carrying 263 before
                // this activity finishes.
                EventBus.getDefault().post(new EventRefresh<>(263));
                finish();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                hidePd();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the view binder, which also hooks the submit button to
        // onClick.
        ButterKnife.bind(this);
    }
}
