/*
 * Checks the complaint text, then splits the chosen images into already-hosted http URLs and local
 * files. Local files are compressed with Luban on a worker thread and uploaded together, and then
 * the complaint is posted. The urls field holds the state they share: onClick resets it and adds
 * the hosted URLs, the upload callback appends the server's file entries, and requsetUpload reads
 * it to build "pices". A progress dialog is shown at the start and hidden when the final request
 * returns or when compression or upload fails.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Complaint screen. It sends the text in etRemark, with any picked images, as "details" and
 * "pices", and sends id as "complaintUserid".
 */
public class TousuAddAct extends BaseAppActivity {

    /**
     * Package-private so the generated ViewBinder in this package can assign them. They are null
     * before bind and after unbind.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    UploadImageLayout uploadImageLayout;
    EditText etRemark;
    TextView tvSubmit;

    /**
     * Paths sent as "pices"; rebuilt on each submit.
     */
    private List<UploadFileBean> urls = new ArrayList<>();
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tousu_add, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("举报");
    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        // Blank text stops here, before the dialog is shown or any upload starts.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
            mDataManager.showToast("请输入投诉内容");
            return;
        }

        runOnUiThread(() -> showPd("上传中"));
        List<String> images = new ArrayList<>();
        // This local list shadows the field, so the field is reached through this.urls below.
        List<String> urls = new ArrayList<>();
        for (String s : uploadImageLayout.getImageList()) {
            if (s.startsWith("http")) {
                urls.add(s);
            } else {
                images.add(s);
            }
        }
        // Cleared first so that retrying after a failed attempt does not send the earlier paths
        // twice.
        this.urls.clear();
        if (!urls.isEmpty()) {
            for (String s : urls) {
                UploadFileBean bean = new UploadFileBean();
                bean.setPath(s);
                this.urls.add(bean);
            }
        }
        // With no local images there is nothing to compress, so the complaint is posted at once.
        if (images.isEmpty()) {
            requsetUpload();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<File> files = new ArrayList<>();
                    for (String image : images) {
                        // ignoreBy(100) sets Luban's size threshold in KB below which an image is
                        // left uncompressed.
                        Luban.with(activity)
                                .load(image).ignoreBy(100).setFocusAlpha(false)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        files.add(file);
                                        // The upload starts only once every image has a compressed
                                        // file. With three images, the third onSuccess brings
                                        // files.size() to 3 and sends them all. files holds the
                                        // results in the order the callbacks arrive.
                                        if (files.size() == images.size()) {
                                            HashMap<String, String> map = new HashMap<>();
                                            uploadImageMulti(map, files, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseObject) {
                                                    super.onSuccess(responseObject);
                                                    // The server's "fileList" entries are appended after
                                                    // the hosted URLs, so "pices" lists the kept URLs
                                                    // first and the new uploads after them.
                                                    TousuAddAct.this.urls.addAll(JSONArray.parseArray(responseObject.getString("fileList"), UploadFileBean.class));
                                                    requsetUpload();
                                                }

                                                @Override
                                                public void onFail(String result) {
                                                    super.onFail(result);
                                                    // Only the dialog is hidden; the next onClick resets
                                                    // urls before it is filled again.
                                                    hidePd();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Posted to the UI thread because hiding the dialog and
                                        // showing a toast touch views.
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
    }

    /**
     * Builds the complaint request from urls and the text; "pices" is left out entirely when there
     * are no images.
     */
    private void requsetUpload() {
        Map<String, Object> map = new HashMap<>();
        if (!urls.isEmpty()) {
            // One path string per bean in list order, so two beans give a two-element array.
            String[] str_array = new String[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                str_array[i] = urls.get(i).getPath();
            }
            map.put("pices",str_array);
        }

        map.put("complaintUserid", id);
        map.put("details", mDataManager.getValueFromView(etRemark));
        mModel.request(apiService.requestTousuAdd(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                hidePd();
                // The dialog cannot be cancelled, so the only way out is its button, which
                // finishes the screen.
                new UIAlertDialog(activity).builder().setMsg("您的投诉已提交，我们会尽快审核")
                        .setCancelable(false)
                        .setPositiveButton("知道了", view -> finish()).show();

            }

            @Override
            public void onFail(String result) {
                super.onFail(result);
                hidePd();
            }
        });
    }
}
