/*
 * Builds the settings screen: a persisted on/off switch, a list of clickable rows rendered by a
 * ZnzRowGroupView, and a logout text. initializeView creates one ZnzRowDescription per row in
 * display order, each carrying its title, optional value text and click action, then passes the
 * whole list to the row group once at the end. Row actions open other activities, show
 * confirmation dialogs, clear the cache, or query the server for an app update and hand the result
 * to DownloadManager. The logout text is wired by the generated ViewBinder to onViewClicked.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UpdateBean;
import com.cyreto.compass.petapp.ui.common.ProtocolCommonAct;
import com.cyreto.compass.petapp.ui.mine.account.AccountAct;
import com.cyreto.compass.petapp.utils.DataCleanManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;

public class SettingAct extends BaseAppActivity {

    /**
     * Package-private so SettingAct$$ViewBinder can assign them; they are null before
     * ButterKnife.bind runs.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ZnzRowGroupView commonRowGroup;
    TextView tvLogout;
    Switch swOpen;

    /**
     * Rows in display order; filled only in initializeView and shown by notifyDataChanged.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_setting, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置");
    }

    @Override
    protected void initializeView() {
        // Reads the stored "OPEN" flag, defaulting to true when nothing has been saved, so the
        // switch starts checked on first launch.
        boolean isOpen = mDataManager.readBooleanTempData("OPEN", true);
        swOpen.setChecked(isOpen);
        // The listener is attached after setChecked, so restoring the stored state does not write
        // it back; each later toggle saves the new value.
        swOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDataManager.saveBooleanTempData("OPEN", isChecked);
        });

        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("账号与安全")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(AccountAct.class))
                .build());
        // Confirming this dialog calls appUtils.appLogout(activity), the same call the logout text
        // makes in onViewClicked; the negative button is given a null listener.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("账号注销")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> new UIAlertDialog(activity).builder()
                        .setMsg("是否确定注销账号？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view12 -> appUtils.appLogout(activity)).show())
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("服务条款")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> {
                    // ProtocolCommonAct receives the row title under the "from" key in the extras
                    // bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "服务条款");
                    gotoActivity(ProtocolCommonAct.class, bundle);
                })
                .build());
        // getTotalCacheSize can throw; if it does, the stack trace is printed and this row is left
        // out, so the list holds one row fewer.
        try {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("清除缓存")
                    .withValue(DataCleanManager.getTotalCacheSize(activity))
                    .withEnableArraw(true)
                    .withTag("huancun")
                    .withRowHeight(DipUtil.dip2px(60))
                    .withTitleColor(mDataManager.getColor(R.color.text_color))
                    .withValueColor(mDataManager.getColor(R.color.text_gray))
                    .withOnClickListener(view -> new UIAlertDialog(activity).builder()
                            .setMsg("是否确定清除缓存？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", view1 -> {
                                DataCleanManager.clearAllCache(context);
                                // The "huancun" tag set on this row lets setDataByTag find it and
                                // replace its size text without rebuilding the list.
                                commonRowGroup.setDataByTag("huancun", "0.0MB");
                            }).show())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("检查更新")
                .withValue("当前版本 v" + ZStringUtil.getVersionName(activity))
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> mModel.request(apiService.requestUpdate(), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject t) {
                        super.onSuccess(t);
                        // A blank "object" field in the response means the server has no update to
                        // offer; otherwise it holds the JSON for an UpdateBean.
                        if (ZStringUtil.isBlank(t.getString("object"))) {
                            mDataManager.showToast("已经是最新版本");
                        } else {
                            UpdateBean updateBean = JSON.parseObject(t.getString("object"), UpdateBean.class);
                            // If parsing yields null, neither a toast nor a download follows.
                            if (updateBean != null) {
                                // Versions are compared as integers by dropping the dots from the
                                // server's version number: "1.2.3" becomes 123, which counts as
                                // newer only when greater than the local version code, for example
                                // 122; the download then also needs state equal to "2".
                                if (ZStringUtil.stringToInt(updateBean.getVersionNo().replaceAll("\\.", "")) > ZStringUtil.stringToInt(ZStringUtil.getVersionCode(context))) {
                                    //可更新
                                    //判断是否可更新
                                    if (updateBean.getState().equals("2")) {
                                        // An isForceUpdate equal to "2" turns on forced upgrade in
                                        // the configuration; any other value leaves it off.
                                        boolean isForce = updateBean.getIsForceUpdate().equals("2");
                                        UpdateConfiguration configuration = new UpdateConfiguration()
                                                .setJumpInstallPage(true)
                                                .setShowNotification(true)
                                                .setShowBgdToast(true)
                                                .setForcedUpgrade(isForce);
                                        // getInstance returns the manager that is configured below
                                        // before download() starts fetching from the bean's path.
                                        DownloadManager manager = DownloadManager.getInstance(activity);
                                        // The apk version code passed on is the same dot-stripped
                                        // number used in the comparison above, and the version
                                        // name is the server's dotted string.
                                        manager.setApkName("sijidou.apk")
                                                .setApkUrl(updateBean.getPath())
                                                .setSmallIcon(R.mipmap.logo)
                                                .setShowNewerToast(false)
                                                .setApkVersionCode(ZStringUtil.stringToInt(updateBean.getVersionNo().replaceAll("\\.", "")))
                                                .setApkVersionName(updateBean.getVersionNo())
                                                .setConfiguration(configuration)
                                                .setApkDescription(updateBean.getContent())
                                                .download();
                                    } else {
                                        // A state other than "2" is treated the same as having no
                                        // newer version.
                                        mDataManager.showToast("已经是最新版本");
                                    }
                                } else {
                                    mDataManager.showToast("已经是最新版本");
                                }
                            }
                        }
                    }
                }, 2))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("联系我们")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(ContantUsAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("关于我们")
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(AboutUsAct.class))
                .build());
        // The row group receives the list only once, here, so every row must be added before this
        // call.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs SettingAct$$ViewBinder, which fills the view fields and attaches
        // the logout click.
        ButterKnife.bind(this);
    }

    /**
     * Called by the ViewBinder's click listener on tvLogout; it asks for confirmation before
     * appUtils.appLogout(activity) runs.
     */
    public void onViewClicked() {
        new UIAlertDialog(activity).builder().setMsg("是否退出登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view12 -> appUtils.appLogout(activity)).show();
    }
}
