/*
 * Shows a publish menu with a close button and four options, wired by the companion view binder,
 * and routes every tap through onClick. Two options first pass a shop-state check and then open an
 * add screen. The other two ask for "照片" or "视频" in an action sheet and open StatePublishAct with
 * that choice and a source label. Every choice that opens another screen also finishes this one,
 * so it does not stay on the back stack.
 */
package com.cyreto.compass.petapp.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.ui.home.train.TrainAddAct;
import com.cyreto.compass.petapp.ui.home.yang.JiAddAct;
import com.cyreto.compass.petapp.ui.state.StatePublishAct;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class PublishShopAct extends BaseAppActivity {

    ImageView ivClose;
    LinearLayout llMenu1;
    LinearLayout llMenu2;
    LinearLayout llMenu3;
    LinearLayout llMenu4;

    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this)
                .statusBarColor(com.cyreto.compass.petapp.R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{com.cyreto.compass.petapp.R.layout.act_publish_shop};
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * The view binder calls this for all five views. The bundle and option list are rebuilt on
     * every tap, including the close tap, which uses neither. The action-sheet lambdas capture
     * them, so they are final.
     */
    public void onClick(View view) {
        final Bundle bundle = new Bundle();
        final List<String> list = new ArrayList<>();
        list.add("照片");
        list.add("视频");
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.llMenu1:
                // When doShopStateJudge returns false the tap ends here: no screen opens and this
                // one stays open.
                if (!appUtils.doShopStateJudge(activity)) {
                    return;
                }
                gotoActivity(JiAddAct.class);
                finish();
                break;
            case R.id.llMenu2:
                //问诊
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, null, index -> {
                            // The sheet reports the tapped row as an index into list, so index 0
                            // sets type "照片" and index 1 sets "视频"; any entry other than "照片"
                            // falls to the else branch.
                            if (list.get(index).equals("照片")) {
                                bundle.putString("type", "照片");
                            } else {
                                bundle.putString("type", "视频");
                            }
                            // The from value is the only difference between this branch and the
                            // llMenu4 one.
                            bundle.putString("from", "问诊");
                            mDataManager.gotoActivity(StatePublishAct.class, bundle);
                            // finish runs only when the sheet calls this listener; if no option is
                            // picked, this screen stays open.
                            finish();
                        })
                        .show();
                break;
            case R.id.llMenu3:
                //训练
                if (!appUtils.doShopStateJudge(activity)) {
                    return;
                }
                gotoActivity(TrainAddAct.class);
                finish();
                break;
            case R.id.llMenu4:
                //动态
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, null, index -> {
                            if (list.get(index).equals("照片")) {
                                bundle.putString("type", "照片");
                            } else {
                                bundle.putString("type", "视频");
                            }
                            bundle.putString("from", "动态");
                            mDataManager.gotoActivity(StatePublishAct.class, bundle);
                            finish();
                        })
                        .show();
                break;
        }
    }
}
