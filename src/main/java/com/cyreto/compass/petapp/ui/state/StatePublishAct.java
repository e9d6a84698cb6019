/*
 * Screen for composing a post with text, a pet category and either several images or one video,
 * chosen by the "type" extra. initializeVariate reads that extra and the cached category list,
 * initializeView shows either the image grid or the video add button, and the toolbar's right
 * button validates the input and publishes. In image mode the selected images are compressed on a
 * worker thread, uploaded in one request, and the returned file records are fed into
 * requestPublish. In video mode a picked video is handed off through EventBus instead of being
 * sent from here. onViewClicked, wired by the ViewBinder, handles category choice and video pick,
 * play and delete, sharing videoUrl and oneType with the publish step.
 */
package com.cyreto.compass.petapp.ui.state;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.bean.UploadStateBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.WeChatPresenter;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class StatePublishAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditText etContent;
    UploadImageLayout uploadImageLayout;
    ImageView ivVideoAdd;
    HttpImageView ivVVVideo;
    ImageView ivVVPlay;
    ImageView ivVVDelete;
    FrameLayout flVV;
    TextView tvType;
    LinearLayout llType;
    /**
     * Raw "type" extra; it only decides isVideo.
     */
    private String type;
    /**
     * True only when the "type" extra equals "视频"; it selects the video layout, the video publish
     * branch and picType "1".
     */
    private boolean isVideo;
    /**
     * Path of the video picked in the image picker, or null after delete; a blank value means no
     * video is attached.
     */
    String videoUrl;
    /**
     * File records returned by the multi-image upload, read by requestPublish as picList; cleared
     * and refilled on each successful upload.
     */
    List<UploadFileBean> urls = new ArrayList<>();
    /**
     * Id of the chosen category, set only from the llType sheet; publishing is refused while it is
     * blank.
     */
    private String oneType;
    private List<SuperBean> listType = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        // The first entry is the layout for this screen.
        return new int[]{R.layout.act_state_publish, 1};
    }

    @Override
    protected void initializeVariate() {
        // Without the extra, or with any value other than "视频", the screen stays in image mode.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            if (!ZStringUtil.isBlank(type)) {
                if (type.equals("视频")) {
                    isVideo = true;
                }
            }
        }
        listType.clear();
        // The category list comes from cached data under "PET_MENU_LIST" rather than from the
        // server.
        listType.addAll(mDataManager.readTempDataList("PET_MENU_LIST",SuperBean.class));
        // The first cached entry is dropped before the sheet is built, so the cached list must
        // hold at least one entry here.
        listType.remove(0);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        znzToolBar.setNavRightText("发布");
        // Checks, in order, fast repeat taps, a chosen category and non-empty content, then
        // branches on isVideo.
        znzToolBar.setOnNavRightClickListener(v -> {
            if (mDataManager.isFastClick()) {
                mDataManager.showToast(getString(R.string.remind_pinfan));
                return;
            }
            if (ZStringUtil.isBlank(oneType)) {
                mDataManager.showToast("请选择宠物分类");
                return;
            }
            // Read once here so the compression thread below works on this snapshot of the
            // selected images.
            List<String> imageList = uploadImageLayout.getImageList();

            if (isVideo) {
                // Content counts as present if either the text or a video path is non-blank.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent)) && ZStringUtil.isBlank(videoUrl)) {
                    mDataManager.showToast("请输入内容");
                    return;
                }
                // With no video attached, the post is sent directly as text only.
                if (ZStringUtil.isBlank(videoUrl)) {
                    requestPublish();
                } else {
                        // With a video, nothing is uploaded here: the text, category and a type
                        // derived from the inherited from value are packed into the bean for
                        // EventBus subscribers.
                        UploadStateBean uploadStateBean = new UploadStateBean();
                        uploadStateBean.setVideoUrl(videoUrl);
                        // Same rule as in requestPublish: "2" only when from equals "动态",
                        // otherwise "1", including when from is blank.
                        if (ZStringUtil.isBlank(from) || !from.equals("动态")){
                            uploadStateBean.setType("1");
                        }else {
                            uploadStateBean.setType("2");
                        }
                    if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                        uploadStateBean.setRemark(mDataManager.getValueFromView(etContent));
                    }
                    uploadStateBean.setOneType(oneType);
                        // Event code 297 carries the bean; the screen closes right after posting,
                        // without waiting for any upload.
                        EventBus.getDefault().post(new EventRefresh<UploadStateBean>(297, uploadStateBean));
                        finish();
                }
            } else {
                // Image mode accepts text alone, images alone, or both.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent)) && imageList.isEmpty()) {
                    mDataManager.showToast("请输入内容");
                    return;
                }
                // The progress dialog stays up until requestPublish succeeds or fails, or until
                // compression or upload fails.
                runOnUiThread(() -> {
                    showPd("发布中");
                });
                if (imageList.isEmpty()) {
                    requestPublish();
                } else {
                    // Compression runs off the UI thread; each image is started in turn and
                    // results arrive through the listener.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<File> list = new ArrayList<>();
                            for (String imageUrl : imageList) {
                                // ignoreBy(100) makes Luban leave files under 100 KB uncompressed,
                                // and setFocusAlpha(false) drops the alpha channel.
                                Luban.with(activity)
                                        .load(imageUrl)
                                        .ignoreBy(100)
                                        .setFocusAlpha(false)
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                // Each compressed file is collected into the shared
                                                // list.
                                                list.add(file);
                                                // upload once every image has been compressed
                                                if (list.size() == imageList.size()) {
                                                    // The upload is sent with an empty parameter map;
                                                    // with three images, the third onSuccess brings the
                                                    // list size to 3 and triggers this single call.
                                                    Map<String, String> map = new HashMap<>();
                                                    uploadImageMulti(map, list, new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject json) {
                                                            super.onSuccess(json);
                                                            // The previous contents are replaced, so a retry
                                                            // after a failed publish does not duplicate entries.
                                                            urls.clear();
                                                            urls.addAll(JSONArray.parseArray(
                                                                    json.getString("fileList"),
                                                                    UploadFileBean.class));
                                                            requestPublish();
                                                        }

                                                        @Override
                                                        public void onFail(String msg) {
                                                            super.onFail(msg);
                                                            // On upload failure only the dialog is hidden; the
                                                            // screen stays open with its images for another
                                                            // attempt.
                                                            hidePd();
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // The dialog and the toast are switched back to the
                                                // UI thread before they touch the screen.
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

        });
    }

    public void uploadVideo(String path, ZnzHttpListener uploadListener) {
        Map<String, String> map = new HashMap<>();
        map.put("bucket", "imgmtzj");
        map.put("dir", "post");
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), fileBody);
        mModel.request(apiService.uploadImageSingle(map, body), uploadListener);
    }

    /**
     * Builds the publish request from the screen state and sends it, closing the screen only when
     * it succeeds.
     */
    final void requestPublish() {
        Map<String, Object> map = new HashMap<>();
        if (ZStringUtil.isBlank(from) || !from.equals("动态")){
            map.put("type","1");
        }else {
            map.put("type","2");
        }
        // The text is always sent, even when blank, since image-only posts are allowed.
        map.put("remark", mDataManager.getValueFromView(etContent));
        map.put("oneType", oneType);
        map.put("lng", appUtils.getLng());
        map.put("lat", appUtils.getLat());
        // Each location field is added only when its cached value is non-blank, so missing parts
        // of the address are left out instead of being sent empty.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_PROVINCE"))) {
            map.put("province", mDataManager.readTempData("USER_PROVINCE"));
        }
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY"))) {
            map.put("city", mDataManager.readTempData("USER_CITY"));
        }
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_AREA"))) {
            map.put("area", mDataManager.readTempData("USER_AREA"));
        }
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_STREET"))) {
            map.put("address", mDataManager.readTempData("USER_STREET"));
        }
        // picType tells the two media kinds apart: "1" in video mode, "2" in image mode.
        if (isVideo) {
            map.put("picType", "1");
        } else {
            map.put("picType", "2");
        }
        if (!urls.isEmpty()) {
            // urls is converted to JSON and parsed back as a JSONArray, so picList goes into the
            // map as JSON data rather than as bean objects.
            map.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        mModel.request(apiService.requestStatePublish(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                // The screen is closed only on success. On failure the dialog is hidden and the
                // screen stays open.
                hidePd();
                // Event code 258 tells subscribers that a post was published.
                EventBus.getDefault().post(new EventRefresh<String>(258));
                finish();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hidePd();
            }
        });
    }


    @Override
    protected void initializeView() {
        // In video mode the add button is sized to a quarter of the width left after 80 dp; on a
        // 1080 px screen at density 3, (1080 − 240) / 4 = 210 px.
        if (isVideo) {
            mDataManager.setViewVisibility(uploadImageLayout, false);
            mDataManager.setViewVisibility(ivVideoAdd, true);
            mDataManager.setViewLinearLayoutParams(ivVideoAdd,
                    (mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(80.0F)) / 4, 1, 1, 15);
        } else {
            mDataManager.setViewVisibility(uploadImageLayout, true);
            mDataManager.setViewVisibility(ivVideoAdd, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the view fields through the generated ViewBinder; they stay null until this
        // line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onViewClicked(View view) {
        Bundle bundle;
        // Each case matches one of the views given a listener by the ViewBinder.
        switch (view.getId()) {
            case R.id.ivVVDelete:
                // Clearing the path brings back the add button and makes the publish button treat
                // the post as having no video.
                videoUrl = null;
                mDataManager.setViewVisibility(flVV, false);
                mDataManager.setViewVisibility(ivVideoAdd, true);
                break;
            case R.id.ivVVPlay:
                // Nothing opens when no video is attached.
                if (ZStringUtil.isBlank(videoUrl)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("videoUrl", videoUrl);
                mDataManager.gotoActivity(VideoPlayAct.class, bundle);
                break;
            case R.id.ivVideoAdd:
                RxPermissions rxPermissions = new RxPermissions(activity);
                // The picker opens only when all three permissions are granted; otherwise a dialog
                // offers to open the app's settings.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        Set<MimeType> mimeTypes = new HashSet<>();
                        mimeTypes.add(MimeType.MP4);
                        // Allows one MP4 video, picked singly with auto-complete, with duration
                        // limits from 1000 to 15000.
                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                .setMaxCount(1)//设置最大选择的视频的个数
                                .setColumnCount(4)//设置列数
                                .setSelectMode(0)
                                .mimeTypes(mimeTypes)//设置可加载的视频类型
                                .setDefaultOriginal(false)
                                .setPreviewVideo(true)
                                .showCamera(true)//是否拍摄视频
                                .setPreview(false)//禁用预览功能
                                .setVideoSinglePick(true)
                                .setSinglePickWithAutoComplete(true)//自动确定结果
                                .setMaxVideoDuration(15000)
                                .setMinVideoDuration(1000)
                                .pick(activity, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // Only the first item is used; an empty result leaves the
                                        // current state unchanged.
                                        if (!items.isEmpty()) {
                                            ImageItem imageItem = items.get(0);
                                            videoUrl = imageItem.getPath();
                                            mDataManager.setViewVisibility(flVV, true);
                                            mDataManager.setViewVisibility(ivVideoAdd, false);
                                            // The chosen path is shown as a rounded preview in the
                                            // video frame.
                                            ivVVVideo.loadRoundImage(videoUrl);
                                        }
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {
                                    }
                                });
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("权限申请")//设置对话框标题
                                .setMessage("该操作需要相册相机权限，请在设置中打开该应用的权限")//设置显示的内容
                                .setCancelable(false)//防止用户点击外部关闭
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去设置", (dialog, which) -> {
                                    mDataManager.openSettingPermissions(activity);
                                })
                                .show();
                    }
                });
                break;
            case R.id.llType:
                // Each sheet item carries a category's name and id, in the order of listType.
                List<SheetItem> listPic = new ArrayList<>();
                for (SuperBean bean : listType) {
                    listPic.add(new SheetItem(bean.getTypeName(), bean.getOneTypeId()));
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(listPic, position -> {
                            // The name of the tapped item is shown in tvType, and its id becomes
                            // oneType for the publish request.
                            mDataManager.setValueToView(tvType, listPic.get(position).getName());
                            oneType = listPic.get(position).getId();
                        }).show();
                break;
        }
    }
}
