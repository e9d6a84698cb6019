/*
 * Exercises four library views inside a Robolectric activity built fresh for each test. It covers
 * ZnzStarView rating by setter and by touch, and ZnzTabLayout and ZnzViewPager staying in step
 * both ways. It also covers ZnzRowGroupView rows built from descriptions and updated by tag, and
 * UIAlertDialog dismissing before its button listener runs. The texts and findText helpers walk
 * the view tree depth first, and TitledAdapter supplies titled pages for the tab test.
 */
package com.cyreto.compass.znzlibray.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views can be attached to
        // it and dialogs shown over it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void starRatingStartsAtFiveAndFollowsSetAndTouch() {
        ZnzStarView star = new ZnzStarView(activity);
        // A new star view reports 5; setStarNum takes a float, and 3.0f reads back as the whole
        // number 3.
        assertEquals(5, star.getStar());
        star.setStarNum(3.0f);
        assertEquals(3, star.getStar());

        // The view gets a fixed 500 by 100 size before the touch, so x = 150 falls in a known star
        // band.
        star.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        star.layout(0, 0, 500, 100);
        long t = SystemClock.uptimeMillis();
        // Second of five stars, each about 100 px wide.
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 50, 0));
        assertEquals(2, star.getStar());
    }

    @Test
    public void tabSelectionFollowsPagerAndTabClicksSelectPages() {
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        ZnzViewPager pager = new ZnzViewPager(themed);
        ZnzTabLayout tabs = new ZnzTabLayout(themed);
        ViewGroup root = new android.widget.LinearLayout(themed);
        root.addView(tabs);
        root.addView(pager);
        // Both views are put into the activity's content, so they are attached to a window while
        // pages and tabs are set up.
        activity.setContentView(root);
        pager.setAdapter(new TitledAdapter("A", "B", "C"));
        // Called after setAdapter, so the pager already has its three titled pages when the tabs
        // are linked. The next asserts expect one tab per page, carrying the page titles.
        tabs.setupWithViewPager(pager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("C", String.valueOf(tabs.getTabAt(2).getText()));

        pager.setCurrentItem(2);
        // Idling the main looper runs any posted work, so the selected tab is read only after the
        // page change has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());

        // The tab layout's first child is taken as the strip holding one view per tab. Clicking
        // index 1 must move the pager to page 1 and select tab 1.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void rowGroupBuildsRowsInOrderAndReplacesValueByTag() {
        ZnzRowGroupView group = new ZnzRowGroupView(activity);
        List<String> clicked = new ArrayList<>();
        List<ZnzRowDescription> rows = new ArrayList<>();
        rows.add(new ZnzRowDescription.Builder().withTitle("昵称").withValue("Tom").withEnableArraw(true).build());
        rows.add(new ZnzRowDescription.Builder().withTitle("性别").withHint("请选择").withTag("sex")
                .withOnClickListener(v -> clicked.add("sex")).withEnableHideLine(true).build());
        group.notifyDataChanged(rows);

        // Only visible TextViews are collected, in tree order, so each row gives its title then
        // its value. The second row has no value and shows 请选择 as its text.
        assertEquals(Arrays.asList("昵称", "Tom", "性别", "请选择"), texts(group, new ArrayList<>()));

        // Only the row tagged sex changes; the first row keeps Tom.
        group.setDataByTag("sex", "男");
        assertEquals(Arrays.asList("昵称", "Tom", "性别", "男"), texts(group, new ArrayList<>()));

        // Rebuilding from the list replaces the rows instead of adding to them.
        group.notifyDataChanged(rows);
        // Four texts again, not eight, after the second notifyDataChanged with the same two
        // descriptions.
        assertEquals(4, texts(group, new ArrayList<>()).size());

        findText(group, "性别").performClick();
        assertTrue(clicked.isEmpty());
        ((View) findText(group, "性别").getParent()).performClick();
        assertEquals(Arrays.asList("sex"), clicked);
    }

    @Test
    public void alertButtonDismissesThenRunsListener() {
        // A one-element array lets the lambda write the result. It starts at true, so the last
        // assert fails if the listener never ran or ran while the dialog was still showing.
        boolean[] showingWhenRun = {true};
        new UIAlertDialog(activity).builder()
                .setMsg("是否确认删除订单？")
                .setPositiveButton("确定", v -> showingWhenRun[0] = ShadowDialog.getLatestDialog().isShowing())
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // No negative button was set, so none is shown.
        assertEquals(Arrays.asList("是否确认删除订单？", "确定"), texts(root, new ArrayList<>()));

        findText(root, "确定").performClick();
        assertFalse(dialog.isShowing());
        // False here means the dialog was already dismissed at the moment the listener ran.
        assertFalse(showingWhenRun[0]);
    }

    /**
     * Appends the text of each visible TextView depth first into out and returns out. A hidden
     * TextView is skipped, but a hidden ViewGroup is still walked, so its visible children are
     * still collected.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Unlike texts, this matches a TextView whatever its visibility or click listeners.
     * contentEquals compares with the CharSequence directly, and the first depth-first match, or
     * null, is returned.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each page is a TextView of its title added to the container. instantiateItem returns that
     * view itself, which is why isViewFromObject compares by identity and destroyItem can cast the
     * object back to View.
     */
    private static class TitledAdapter extends PagerAdapter {
        private final String[] titles;

        TitledAdapter(String... titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText(titles[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
