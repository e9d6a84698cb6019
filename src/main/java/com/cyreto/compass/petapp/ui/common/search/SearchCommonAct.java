/*
 * Both the search button and the keyboard's search action call search. That method checks the
 * keyword and hides the keyboard, then uses the searched flag to pick between building the result
 * tabs and broadcasting the keyword to tabs that already exist.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Global search. The first search shows the result tabs, opened at the tab named by the "type"
 * extra; later searches send the new keyword to the result lists with flag 520.
 */
public class SearchCommonAct extends BaseAppActivity {

    EditText etSearch;
    private String type;
    /**
     * False until the first accepted search has put the result tabs in place. It is never reset.
     */
    private boolean searched;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_common};
    }

    @Override
    protected void initializeVariate() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        etSearch = findViewById(R.id.etSearch);
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action. Other actions go on to default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void search() {
        String keyword = mDataManager.getValueFromView(etSearch);
        // A blank keyword only shows a toast and changes nothing else.
        if (ZStringUtil.isBlank(keyword)) {
            mDataManager.showToast("请输入搜索内容");
            return;
        }
        mDataManager.toggleOffInputSoft(etSearch);
        // The first search builds the tabs with the keyword. Later ones reuse them, so a second
        // search "cat" after "dog" sends flag 520 with "cat" instead of a new fragment.
        if (!searched) {
            searched = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, SearchResultTabFrag.newInstance(keyword, type))
                    .commit();
        } else {
            EventBus.getDefault().post(new EventRefresh(520, keyword));
        }
    }
}
