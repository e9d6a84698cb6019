/*
 * Uploads one local video to Qiniu cloud storage and then publishes a post that points to it. Each
 * intent rebuilds the API service, model and Qiniu upload client, then requests an upload token
 * from the app's API. It uploads the file under a generated key and sends a publish request with
 * the file's URL, the post fields and the stored location. Progress and outcome reach the caller
 * through the intent's ResultReceiver as the STATUS_* codes, with the progress percentage under
 * the bundle key "result".
 */
package com.cyreto.compass.petapp.ui.state;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.socks.library.KLog;
import com.cyreto.compass.petapp.api.ApiService;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.bean.UploadStateBean;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class UploadVideoService extends IntentService {
    private static final String TAG = "UploadVideoService";
    /**
     * Result codes sent to the receiver: RUNNING with each progress update, FINISHED only after
     * the publish request succeeds, ERROR when the token request, the upload or the publish
     * request fails.
     */
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;

    /**
     * Public URL of the uploaded file; set in the upload completion callback and read by
     * requestPublish.
     */
    private String img_path;
    protected ApiService apiService;
    protected BaseModel mModel;
    protected AppUtils appUtils;
    private DataManager mDataManager;
    private UploadManager uploadManager;

    public UploadVideoService() {
        super(UploadVideoService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mModel = new BaseModel(this, null);
        appUtils = AppUtils.getInstance(this);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        mDataManager = DataManager.getInstance(this);
        // Qiniu client timeouts in seconds: 10 to connect and 60 to wait for the server's
        // response.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .build();
        uploadManager = new UploadManager(config);

        Log.d(TAG, "Service Started!");
        // The caller must put "receiver" and "bean" in the intent; bean is dereferenced on the
        // next line without a null check.
        final ResultReceiver receiver = intent.getParcelableExtra("receiver");
        final UploadStateBean bean = (UploadStateBean) intent.getSerializableExtra("bean");
        // With a blank video path nothing is uploaded and the receiver is never called.
        if (!ZStringUtil.isBlank(bean.getVideoUrl())) {
            // One bundle is shared by every callback, so the FINISHED or ERROR bundle still holds
            // the last progress value written under "result".
            final Bundle bundle = new Bundle();
            HashMap<String, String> params = new HashMap<>();
            mModel.request(apiService.requestQiniuToken(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseObject) {
                    super.onSuccess(responseObject);
                    File file = new File(bean.getVideoUrl());
                    // Storage key is the fixed prefix, the current time in milliseconds and 10
                    // random characters, so two uploads in the same millisecond still get
                    // different keys.
                    String key = "sijidouapp/" + TimeUtils.getNowTimeMills() + mDataManager.getRandomString(10);
                    // The token response must also carry "domain", which is used later to build
                    // the file URL.
                    String token = responseObject.getString("token");
                    uploadManager.put(file, key, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        KLog.e("qiniu", "Upload Success");
                                        // URL is domain + "/" + key; for domain "d" and key
                                        // "sijidouapp/123abc" it is "d/sijidouapp/123abc".
                                        img_path = responseObject.getString("domain") + "/" + key;
                                        requestPublish();
                                    } else {
                                        // On failure a toast is shown and the receiver gets
                                        // STATUS_ERROR. No publish request is made.
                                        KLog.e("qiniu", "Upload Fail");
                                        mDataManager.showToast("上传失败");
                                        receiver.send(STATUS_ERROR, bundle);
                                    }
                                    KLog.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                }

                                // Builds the publish form; each of province, city, area and
                                // address is added only when its stored temp value is non-blank,
                                // and picType is always "1".
                                void requestPublish() {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("type", bean.getType());
                                    params.put("remark", bean.getRemark());
                                    params.put("oneType", bean.getOneType());
                                    params.put("lng", appUtils.getLng());
                                    params.put("lat", appUtils.getLat());
                                    if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_PROVINCE")))
                                        params.put("province", mDataManager.readTempData("USER_PROVINCE"));
                                    if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY")))
                                        params.put("city", mDataManager.readTempData("USER_CITY"));
                                    if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_AREA")))
                                        params.put("area", mDataManager.readTempData("USER_AREA"));
                                    if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_STREET")))
                                        params.put("address", mDataManager.readTempData("USER_STREET"));
                                    params.put("picType", "1");

                                    // Splits the URL on commas into one UploadFileBean per part,
                                    // so a single upload yields a one-element list unless the URL
                                    // itself contains a comma.
                                    if (!StringUtil.isBlank(img_path)) {
                                        String[] paths = img_path.split(",");
                                        List<UploadFileBean> fileBeanList = new ArrayList<>();
                                        for (String path : paths) {
                                            UploadFileBean uploadFileBean = new UploadFileBean();
                                            uploadFileBean.setPath(path);
                                            fileBeanList.add(uploadFileBean);
                                        }
                                        // Round-trips the list through a JSON string so the params
                                        // map holds a fastjson JSONArray rather than bean objects.
                                        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(fileBeanList));
                                        params.put("picList", jsonArray);
                                    }
                                    // The publish response alone decides whether the receiver gets
                                    // FINISHED or ERROR.
                                    mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseObject) {
                                            super.onSuccess(responseObject);
                                            receiver.send(STATUS_FINISHED, bundle);
                                        }

                                        @Override
                                        public void onFail(String message) {
                                            super.onFail(message);
                                            receiver.send(STATUS_ERROR, bundle);
                                        }
                                    });
                                }
                            }, new UploadOptions(null, null, false,
                                    new UpProgressHandler() {
                                        public void progress(String key, double percent) {
                                            KLog.e("qiniu", key + ": " + percent);
                                            // Qiniu reports progress as a fraction from 0 to 1;
                                            // the cast truncates, so 0.456 becomes 45.
                                            bundle.putInt("result", (int) (percent * 100));
                                            receiver.send(STATUS_RUNNING, bundle);
                                        }
                                    }, null));
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    receiver.send(STATUS_ERROR, bundle);
                }
            });
        }
        Log.d(TAG, "Service Stopping!");
        this.stopSelf();
    }
}
