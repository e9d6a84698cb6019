/*
 * Submits feedback images for an order. onClick splits the image list into remote entries that
 * start with http, which are kept as they are, and local files. The local files are compressed on
 * a background thread and uploaded as one batch. The file records the server returns join the
 * remote entries in urls, and requsetUpload sends them as picList. A progress dialog covers the
 * whole chain and closes on failure or just before the confirmation dialog.
 */
package com.cyreto.compass.petapp.ui.mine.yang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class YangFeedbackAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    UploadImageLayout uploadImageLayout;
    EditText etRemark;
    TextView tvSubmit;
    /**
     * Shared by onClick and requsetUpload. It is cleared on each submit, filled with remote
     * entries first and uploaded file records after, then serialized as picList.
     */
    private List<UploadFileBean> urls = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_yang_feedback, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("反馈");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        List<String> imageList = uploadImageLayout.getImageList();
        List<String> urlUpload = new ArrayList<>();
        List<String> localUpload = new ArrayList<>();
        // Example: for one http-prefixed entry and two local paths, urlUpload gets one item and
        // localUpload gets two.
        for (String str : imageList) {
            if (str.startsWith("http")) {
                urlUpload.add(str);
            } else {
                localUpload.add(str);
            }
        }

        urls.clear();
        if (!urlUpload.isEmpty()) {
            for (String str : urlUpload) {
                UploadFileBean uploadBean = new UploadFileBean();
                uploadBean.setPath(str);
                urls.add(uploadBean);
            }
        }

        // At least one local image is required. With only remote entries a toast is shown and
        // nothing is sent, although urls already holds the remote beans.
        if (localUpload.isEmpty()) {
            mDataManager.showToast("请上传宠物近照");
            return;
        }

        runOnUiThread(() -> showPd("上传中"));
        // Compression runs off the UI thread. Each Luban call reports through its own listener, so
        // completion is found by counting results, not by the loop ending.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> fileList = new ArrayList<>();
                for (String str : localUpload) {
                    // ignoreBy(100) leaves images at or under 100 KB uncompressed.
                    Luban.with(activity).load(str).ignoreBy(100).setFocusAlpha(false)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    fileList.add(file);
                                    // The upload starts only when the result count equals the
                                    // local count. With two local images, the second onSuccess
                                    // triggers it. If any compression fails, the count never
                                    // matches and only the error toast appears.
                                    if (fileList.size() == localUpload.size()) {//压缩完成
                                        HashMap<String, String> params = new HashMap<>();
                                        uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject result) {
                                                super.onSuccess(result);
                                                // Server records from the fileList field are
                                                // appended after the remote entries already in urls,
                                                // then the feedback request is sent.
                                                urls.addAll(JSONArray.parseArray(result.getString("fileList"), UploadFileBean.class));
                                                requsetUpload();
                                            }

                                            @Override
                                            public void onFail(String failMsg) {
                                                super.onFail(failMsg);
                                                hidePd();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The dialog and toast calls are posted to the UI thread
                                    // because this callback comes from compression started on the
                                    // worker thread.
                                    runOnUiThread(() -> {
                                        hidePd();
                                        mDataManager.showToast("图片压缩失败");
                                    });
                                }
                            }).launch();
                }
            }
        }).start();
    }

    private void requsetUpload() {
        Map<String, Object> params = new HashMap<>();
        // picList is left out when urls is empty. Otherwise the beans are turned into JSON text
        // and parsed back into a JSONArray of plain objects.
        if (!urls.isEmpty()) {
            params.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        params.put("orderId", id);
        params.put("type", "1");
        mModel.request(apiService.requestYangFeedback(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                hidePd();
                // With cancel turned off, the button is the way out. It posts EventRefresh with
                // code 288 and then closes this screen.
                new UIAlertDialog(activity).builder()
                        .setMsg("您的反馈已提交").setCancelable(false)
                        .setPositiveButton("知道了", view -> {
                            EventBus.getDefault().post(new EventRefresh<>(288));
                            finish();
                        }).show();
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
                hidePd();
            }
        });
    }
}
