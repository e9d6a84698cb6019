/*
 * Builds a fixed list of rows once in initializeView. Each row opens a screen by its class and
 * passes no extras. The withdrawal-password row is added only when the stored USER_TYPE equals 2.
 * That check runs only when the list is built, so a later change of type shows up only after
 * initializeView runs again.
 */
package com.cyreto.compass.petapp.ui.mine.account;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.ui.login.Forget1Act;
import com.cyreto.compass.petapp.ui.mineshop.pay.ForgetPayPsd1Act;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;

/**
 * 账号与安全: the phone number, the login password and, for service providers (user type "2"),
 * the withdrawal password.
 */
public class AccountAct extends BaseAppActivity {

    ZnzRowGroupView commonRowGroup;

    /**
     * Filled in initializeView and never cleared here, so building it a second time would add
     * duplicate rows.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_account, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("账号与安全");
    }

    @Override
    protected void initializeView() {
        commonRowGroup = findViewById(R.id.commonRowGroup);
        rowDescriptionList.add(row("修改手机号", UpdatePhoneAct.class));
        // Changing the login password reuses the Forget1Act flow.
        rowDescriptionList.add(row("修改登录密码", Forget1Act.class));
        // The literal is compared with equals, so a missing USER_TYPE just hides the withdrawal
        // row.
        if ("2".equals(mDataManager.readTempData("USER_TYPE"))) {
            rowDescriptionList.add(row("修改提现密码", ForgetPayPsd1Act.class));
        }
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    /**
     * Builds a 60dp row with a title and an arrow but no value. Its click opens target through
     * gotoActivity with no extras.
     */
    private ZnzRowDescription row(String title, Class<?> target) {
        return new ZnzRowDescription.Builder()
                .withTitle(title)
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(view -> gotoActivity(target))
                .build();
    }

    @Override
    protected void loadDataFromServer() {

    }
}
