/*
 * Shows a bottom sheet where the user picks a province, a city and a district on three linked
 * wheels, and hands the chosen AreaTree nodes to an observer on confirm. The tree comes from
 * setData or, when that is missing or empty, from a JSON asset read by getAreaTrees. getChildren
 * flattens one level of the tree into the name lists behind the three adapters. Scrolling an upper
 * wheel rebuilds the lists and adapters of the wheels below it. setData and setDefault only take
 * effect if called before onCreate, which reads them once.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.AreaTree;
import com.telvonex.android.tjmhjygd.wigget.wheelview.OnWheelScrollListener;
import com.telvonex.android.tjmhjygd.wigget.wheelview.WheelView;
import com.telvonex.android.tjmhjygd.wigget.wheelview.adapter.AbstractWheelTextAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.request.data.BaseResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AreaPop extends BottomPopupView {
    private Context context;

    private ImageView mClose;
    private TextView mConfirm;
    private WheelView wheelProvince;
    private WheelView wheelCity;
    private WheelView wheelArea;
    private AreaPopAdapter mProvinceAdapter;
    private AreaPopAdapter mCityAdapter;
    private AreaPopAdapter mAreaAdapter;
    /**
     * Sizes passed to every adapter and used by setTextViewSize: the row matching the selected
     * name gets maxTextSize and the rest get minTextSize.
     */
    private int maxTextSize = 15;
    private int minTextSize = 12;
    /**
     * Copy of currentArea taken in onCreate and cleared in onShow; the city wheel's
     * scroll-finished handler scrolls the district wheel to this name's index.
     */
    private String tempArea;

    private OnAreaConfirmObserver observer;
    /**
     * Root entries are provinces, their children are cities and the cities' children are
     * districts; getChildren and getAreaTree walk exactly these three levels.
     */
    private List<AreaTree> data;
    /**
     * Name lists backing the three adapters; each adapter keeps a reference to one of these lists,
     * and the initProvince/initCity/initArea methods refill them in place with clear and addAll.
     */
    private ArrayList<String> array_province = new ArrayList<>();
    private ArrayList<String> array_city = new ArrayList<>();
    private ArrayList<String> array_area = new ArrayList<>();

    /**
     * Starting path used when setDefault is never called; onCreate also falls back to these names
     * when setDefault passed null or empty strings.
     */
    private String currentProvince = "北京";
    private String currentCity = "北京市";
    private String currentArea = "东城区";

    public AreaPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initViews();
        setListener();

        // The asset is read only when no tree, or an empty one, was given through setData.
        if (data == null || data.size() <= 0) {
            data = getAreaTrees();
        }

        if (TextUtils.isEmpty(currentProvince)) {
            currentProvince = "北京";
        }

        if (TextUtils.isEmpty(currentCity)) {
            currentCity = "北京市";
        }

        if (TextUtils.isEmpty(currentArea)) {
            currentArea = "东城区";
        }

        tempArea = currentArea;

        // The wheels are filled top-down because initCity needs currentProvince and initArea needs
        // both the province and the city; setProvince, setCity and setArea turn the default names
        // into row indexes.
        initProvince();
        mProvinceAdapter = new AreaPopAdapter(context, array_province, setProvince(currentProvince), maxTextSize, minTextSize);
        wheelProvince.setVisibleItems(5);
        wheelProvince.setViewAdapter(mProvinceAdapter);
        wheelProvince.setCurrentItem(setProvince(currentProvince));
        wheelProvince.scroll(setProvince(currentProvince), 0);

        initCity(currentProvince);
        mCityAdapter = new AreaPopAdapter(context, array_city, setCity(currentCity), maxTextSize, minTextSize);
        wheelCity.setVisibleItems(5);
        wheelCity.setViewAdapter(mCityAdapter);
        wheelCity.setCurrentItem(setCity(currentCity));
        wheelCity.scroll(setCity(currentCity), 0);

        initArea(currentProvince, currentCity);
        mAreaAdapter = new AreaPopAdapter(context, array_area, setArea(currentArea), maxTextSize, minTextSize);
        wheelArea.setVisibleItems(5);
        wheelArea.setViewAdapter(mAreaAdapter);
        wheelArea.setCurrentItem(setArea(currentArea));
        wheelArea.scroll(setArea(currentArea), 0);

        // Fires on each index change of the province wheel: it re-reads the selected name,
        // restyles the rows, and gives the city wheel a new adapter over the new province's
        // cities, reset to row 0.
        wheelProvince.addChangingListener((wheel, oldValue, newValue) -> {
            currentProvince = mProvinceAdapter.getItemText(wheel.getCurrentItem()).toString();
            setTextViewSize(currentProvince, mProvinceAdapter);

            initCity(currentProvince);
            mCityAdapter = new AreaPopAdapter(context, array_city, 0, maxTextSize, minTextSize);
            wheelCity.setVisibleItems(5);
            wheelCity.setViewAdapter(mCityAdapter);
            wheelCity.setCurrentItem(0);
            wheelCity.scroll(0, 0);
        });

        wheelProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // Scroll end only re-reads and restyles the province; the cities were already rebuilt
            // by the changing listener.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentProvince = mProvinceAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextViewSize(currentProvince, mProvinceAdapter);
            }
        });

        // Same cascade one level down: a new city rebuilds the district list for the current
        // province and city and resets the district wheel to row 0.
        wheelCity.addChangingListener((wheel, oldValue, newValue) -> {
            currentCity = mCityAdapter.getItemText(wheel.getCurrentItem()).toString();
            setTextViewSize(currentCity, mCityAdapter);

            initArea(currentProvince, currentCity);
            mAreaAdapter = new AreaPopAdapter(context, array_area, 0, maxTextSize, minTextSize);
            wheelArea.setVisibleItems(5);
            wheelArea.setViewAdapter(mAreaAdapter);
            wheelArea.setCurrentItem(0);
            wheelArea.scroll(0, 0);
        });

        wheelCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentCity = mCityAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextViewSize(currentCity, mCityAdapter);

                initArea(currentProvince, currentCity);
                mAreaAdapter = new AreaPopAdapter(context, array_area, 0, maxTextSize, minTextSize);
                wheelArea.setVisibleItems(5);
                wheelArea.setViewAdapter(mAreaAdapter);
                wheelArea.setCurrentItem(0);
                wheelArea.scroll(setArea(tempArea), 0);
            }
        });


        // The district wheel is the last level, so its listeners only update currentArea and the
        // row styling.
        wheelArea.addChangingListener((wheel, oldValue, newValue) -> {
            currentArea = mAreaAdapter.getItemText(wheel.getCurrentItem()).toString();
            setTextViewSize(currentArea, mAreaAdapter);
        });

        wheelArea.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentArea = mAreaAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextViewSize(currentArea, mAreaAdapter);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

        // onCreate has already used tempArea; clearing it here makes later city scrolls send the
        // district wheel to row 0 rather than to the default district.
        tempArea = "";
    }

    private void initViews() {
        mClose = findViewById(R.id.area_pop_img_close);
        mConfirm = findViewById(R.id.area_pop_btn_confirm);
        wheelProvince = findViewById(R.id.wheel_view_province);
        wheelCity = findViewById(R.id.wheel_view_city);
        wheelArea = findViewById(R.id.wheel_view_area);
    }

    private void setListener() {
        mClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // With no observer set the popup stays open; the click is tracked either way.
        mConfirm.setOnClickListener(v -> {
            if (observer != null) {
                // Each level is looked up by the current names, so the observer receives the
                // province, city and district nodes matching the wheel selections.
                observer.onConfirm(getAreaTree(0), getAreaTree(1), getAreaTree(2));

                dismiss();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initProvince() {
        array_province.clear();
        array_province.addAll(getChildren(0, null, null));
    }

    private void initCity(String curProvince) {
        array_city.clear();
        array_city.addAll(getChildren(1, curProvince, null));
    }

    private void initArea(String curProvince, String curCity) {
        array_area.clear();
        array_area.addAll(getChildren(2, curProvince, curCity));
    }

    /**
     * Returns the index of the first entry equal to the given name, or 0 when none matches or the
     * list is empty; for example "上海" in [北京, 上海] gives 1. The argument must be non-null, since
     * equals is called on it.
     */
    private int setProvince(String province) {
        int currentItem = 0;
        for (int i = 0; i < array_province.size(); i++) {
            if (province.equals(array_province.get(i))) {
                currentItem = i;
                break;
            }
        }

        return currentItem;
    }

    private int setCity(String city) {
        int currentItem = 0;
        for (int i = 0; i < array_city.size(); i++) {
            if (city.equals(array_city.get(i))) {
                currentItem = i;
                break;
            }
        }

        return currentItem;
    }

    private int setArea(String area) {
        int currentItem = 0;
        for (int i = 0; i < array_area.size(); i++) {
            if (area.equals(array_area.get(i))) {
                currentItem = i;
                break;
            }
        }

        return currentItem;
    }

    /**
     * Walks the views the adapter has handed out and styles every one whose text equals the
     * selected name as blue and large, and all others as grey and small. With duplicate names,
     * each matching view is highlighted.
     */
    private void setTextViewSize(String curItemText, AreaPopAdapter mAdapter) {
        ArrayList<View> arrayList = mAdapter.getTestViews();
        int size = arrayList.size();
        String currentItemText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentItemText = textView.getText().toString();
            if (curItemText.equals(currentItemText)) {
                textView.setTextSize(maxTextSize);
                textView.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_grey));
                textView.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Level 0 gives every province name. Level 1 gives the city names under each province matching
     * the name. Level 2 gives the district names under each matching province and city. An
     * unmatched name or any other level yields an empty list. Equal names at one level concatenate
     * their children.
     */
    private List<String> getChildren(int level, String province, String city) {
        List<String> childAreaNames = new ArrayList<>();

        if (level == 0) {
            for (AreaTree areaTree : data) {
                childAreaNames.add(areaTree.areaName);
            }
        }

        if (level == 1) {
            for (AreaTree areaTree : data) {
                if (TextUtils.equals(province, areaTree.areaName)) {
                    for (AreaTree child : areaTree.children) {
                        childAreaNames.add(child.areaName);
                    }
                }
            }
        }

        if (level == 2) {
            for (AreaTree areaTree : data) {
                if (TextUtils.equals(province, areaTree.areaName)) {
                    for (AreaTree child : areaTree.children) {
                        if (TextUtils.equals(city, child.areaName)) {
                            for (AreaTree childChild : child.children) {
                                childAreaNames.add(childChild.areaName);
                            }
                        }
                    }
                }
            }
        }

        return childAreaNames;
    }

    /**
     * Uses the live selection fields, so the result reflects whatever the wheels last wrote into
     * them.
     */
    private AreaTree getAreaTree(int level) {
        return getAreaTree(level, currentProvince, currentCity, currentArea);
    }

    /**
     * Starts from a new empty AreaTree, so an unmatched name returns that empty node instead of
     * null. The loops never break, so when siblings share a name the last one wins.
     */
    private AreaTree getAreaTree(int level, String curProvince, String curCity, String curArea) {
        AreaTree selectedAreaTree = new AreaTree();

        if (level == 0) {
            for (AreaTree areaTree : data) {
                if (TextUtils.equals(curProvince, areaTree.areaName)) {
                    selectedAreaTree = areaTree;
                }
            }
        }

        if (level == 1) {
            for (AreaTree provinceTree : data) {
                if (TextUtils.equals(curProvince, provinceTree.areaName)) {
                    for (AreaTree cityTree : provinceTree.children) {
                        if (TextUtils.equals(curCity, cityTree.areaName)) {
                            selectedAreaTree = cityTree;
                        }
                    }
                }
            }
        }

        if (level == 2) {
            for (AreaTree provinceTree : data) {
                if (TextUtils.equals(curProvince, provinceTree.areaName)) {
                    for (AreaTree cityTree : provinceTree.children) {
                        if (TextUtils.equals(curCity, cityTree.areaName)) {
                            for (AreaTree areaTree : cityTree.children) {
                                if (TextUtils.equals(curArea, areaTree.areaName)) {
                                    selectedAreaTree = areaTree;
                                }
                            }
                        }
                    }
                }
            }
        }

        return selectedAreaTree;
    }

    /**
     * Wheel adapter that inflates item_birth_year rows and puts each list entry's text into the
     * tempValue TextView.
     */
    private static class AreaPopAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected AreaPopAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // The constructor's currentItem and the two sizes go to the base adapter.
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating "" turns a null entry into the text "null" instead of returning null.
            return list.get(index) + "";
        }
    }

    public AreaPop setObserver(OnAreaConfirmObserver observer) {
        this.observer = observer;
        return this;
    }

    public AreaPop setData(List<AreaTree> data) {
        this.data = data;
        return this;
    }

    /**
     * Values are read once in onCreate, so calling this after the popup is created does not move
     * the wheels.
     */
    public AreaPop setDefault(String province, String city, String area) {
        currentProvince = province;
        currentCity = city;
        currentArea = area;

        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_area;
    }

    /**
     * Called once per confirm click with nodes from the three tree levels; any of them may be an
     * empty AreaTree when a name was not found.
     */
    public interface OnAreaConfirmObserver {
        void onConfirm(AreaTree provinceTree, AreaTree cityTree, AreaTree areaTree);
    }

    // Reads the bundled area tree JSON from the assets.
    private List<AreaTree> getAreaTrees() {
        BaseResponse<List<AreaTree>> baseResponse = null;

        try {
            InputStream is = context.getAssets().open("area.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);

            StringBuilder content = new StringBuilder();
            String line;
            // readLine drops line breaks, so the JSON is joined into one string.
            while ((line = br.readLine()) != null) {
                content.append(line);
            }

            br.close();
            isr.close();
            is.close();

            String jsonStr = content.toString();
            // The TypeToken keeps the nested generic type, so Gson can parse the response envelope
            // with a list of AreaTree as its data.
            baseResponse = new Gson().fromJson(jsonStr, new TypeToken<BaseResponse<List<AreaTree>>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the data field of the envelope is used.
        return baseResponse.data;
    }
}
