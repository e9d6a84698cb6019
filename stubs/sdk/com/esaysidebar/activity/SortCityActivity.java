// Stand-in for the city index library (com.esaysidebar): a plain city picker. The located city
// sits on top, then the cities under their initial letters, with a letter index at the side; a tap
// on a city hands it to the listener set by EasySideBarBuilder and closes the screen.
package com.esaysidebar.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * onCreate copies the static listener into ownListener, so a tap reaches the listener that was set
 * when this screen opened. onDestroy clears the static field only when the screen is finishing and
 * no later builder has replaced it. Each CITIES entry gives its index letter as the first
 * character and a comma-separated list of cities after the second character. Tapping an index
 * letter scrolls to that letter's header row.
 */
public class SortCityActivity extends Activity {
    public static final String EXTRA_INDEX_COLOR = "indexColor";
    public static final String EXTRA_LOCATION_CITY = "locationCity";

    public interface OnCityClickListener {
        void onCityClickListener(String cityName);
    }

    /** Set by EasySideBarBuilder: the listener can't travel in the Intent. */
    public static OnCityClickListener listener;
    private OnCityClickListener ownListener;

    private static final String[] CITIES = {
            "A:安庆,鞍山,安阳", "B:北京,保定,包头,蚌埠,宝鸡", "C:重庆,成都,长沙,长春,常州,沧州",
            "D:大连,东莞,德州,大同", "E:鄂尔多斯", "F:福州,佛山,抚顺", "G:广州,贵阳,桂林",
            "H:杭州,合肥,哈尔滨,海口,呼和浩特,邯郸,惠州,湖州", "J:济南,嘉兴,金华,江门,吉林,九江",
            "K:昆明,开封", "L:兰州,洛阳,临沂,柳州,拉萨,廊坊", "M:绵阳,茂名", "N:南京,宁波,南昌,南宁,南通",
            "Q:青岛,泉州,秦皇岛", "S:上海,深圳,沈阳,苏州,石家庄,汕头,绍兴", "T:天津,太原,台州,唐山",
            "W:武汉,无锡,温州,乌鲁木齐,潍坊,芜湖", "X:西安,厦门,徐州,西宁,襄阳", "Y:银川,烟台,扬州,宜昌",
            "Z:郑州,珠海,中山,肇庆,淄博,株洲,湛江"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownListener = listener;
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        int indexColor = getIntent().getIntExtra(EXTRA_INDEX_COLOR, Color.DKGRAY);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout index = new LinearLayout(this);
        index.setOrientation(LinearLayout.VERTICAL);
        index.setGravity(Gravity.CENTER);
        root.addView(index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        String located = getIntent().getStringExtra(EXTRA_LOCATION_CITY);
        list.addView(row("定位城市", Color.parseColor("#EEEEEE"), Color.GRAY, pad));
        TextView locatedRow = row(TextUtils.isEmpty(located) ? "定位失败" : located, Color.WHITE, Color.BLACK, pad);
        if (!TextUtils.isEmpty(located)) {
            locatedRow.setOnClickListener(v -> pick(located));
        }
        list.addView(locatedRow);
        for (String group : CITIES) {
            String letter = group.substring(0, 1);
            TextView header = row(letter, Color.parseColor("#EEEEEE"), Color.GRAY, pad);
            list.addView(header);
            for (String city : group.substring(2).split(",")) {
                TextView cityRow = row(city, Color.WHITE, Color.BLACK, pad);
                cityRow.setOnClickListener(v -> pick(city));
                list.addView(cityRow);
            }
            TextView indexLetter = new TextView(this);
            indexLetter.setText(letter);
            indexLetter.setTextColor(indexColor);
            indexLetter.setPadding(pad, pad / 6, pad, pad / 6);
            indexLetter.setOnClickListener(v -> scroll.smoothScrollTo(0, header.getTop()));
            index.addView(indexLetter);
        }
        setContentView(root);
    }

    private TextView row(String text, int background, int textColor, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setTextSize(15);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void pick(String city) {
        if (ownListener != null) {
            ownListener.onCityClickListener(city);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && listener == ownListener) {
            listener = null;
        }
    }
}
