/*
 * Wires a close button and three menu rows. The consultation and post rows go through
 * publishState, which first asks for photo or video and then passes both that choice and the entry
 * name on as extras.
 */
package com.cyreto.compass.petapp.ui.common;

import android.os.Bundle;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.ui.home.yang.YangAddAct;
import com.cyreto.compass.petapp.ui.state.StatePublishAct;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Publish menu of the users who are not shops (PublishShopAct is the shops' one): 送养 opens
 * YangAddAct, 问诊 and 动态 open StatePublishAct after the 照片/视频 choice. Each entry closes
 * this menu.
 */
public class PublishAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        findViewById(R.id.llMenu1).setOnClickListener(v -> {
            // Closing after the jump means back from the form skips this menu.
            gotoActivity(YangAddAct.class);
            finish();
        });
        findViewById(R.id.llMenu2).setOnClickListener(v -> publishState("问诊"));
        findViewById(R.id.llMenu3).setOnClickListener(v -> publishState("动态"));
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void publishState(String publishFrom) {
        // The sheet index maps into this list, so the "type" extra is always 照片 or 视频.
        final List<String> list = new ArrayList<>();
        list.add("照片");
        list.add("视频");
        new UIActionSheetDialog(activity)
                .builder()
                .addSheetItemList(list, null, index -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", list.get(index));
                    // StatePublishAct gets the entry name under "from", either 问诊 or 动态.
                    bundle.putString("from", publishFrom);
                    mDataManager.gotoActivity(StatePublishAct.class, bundle);
                    // The menu closes only once a sheet item is picked. Dismissing the sheet
                    // leaves the menu open.
                    finish();
                })
                .show();
    }
}
