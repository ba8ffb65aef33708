/*
 * Renders a list of FormEntity rows in a vertical RecyclerView under an optional title bar, and
 * reads, validates and edits those rows by parameter key. Entities come in through setDataList and
 * are held by FormHelperAdapter, and every keyed accessor here finds its entity through
 * adapter.getKeyData. Row events raised by the adapter are passed on to the listener given to
 * setListener. Once setDataList has run, the view listens on the shared FormObservable while it is
 * attached to a window, so an entity posted there redraws the matching row in this form.
 */
package com.prirevio.framework.view.formhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.utils.android.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 通用表单组件
 */
public class FormHelper extends LinearLayout implements Observer {
    /**
     * Keys starting with "DEFAULT", such as these, are skipped by checkInput and getData, so rows
     * carrying them are shown but never validated or collected.
     */
    public static final String DEFAULT1 = "DEFAULT1";
    public static final String DEFAULT2 = "DEFAULT2";
    public static final String DEFAULT3 = "DEFAULT3";
    public static final String DEFAULT4 = "DEFAULT4";
    public static final String DEFAULT5 = "DEFAULT5";

    private Context mContext;
    private String titleStr;
    private int titleIcon;

    private TextView tvTitle;
    private ImageView ivTitleIcon;
    private LinearLayout llTitle;
    private RecyclerView rvContent;
    private FormHelperAdapter adapter;
    private HolderNotifyListener listener;
    /**
     * Set by setDataList, so that onAttachedToWindow re-registers with FormObservable only once
     * data has been supplied.
     */
    private boolean observerAdded;

    public FormHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The title attribute is read before init because init hides or shows the title bar from
        // titleStr; the TypedArray is recycled straight after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormHelper);
        titleStr = typedArray.getString(R.styleable.FormHelper_form_title_text);
        typedArray.recycle();
        this.mContext = context;
        init();
    }

    /**
     * 初始化布局
     */
    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.view_form_helper, this);
        llTitle = view.findViewById(R.id.llTitle);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivTitleIcon = view.findViewById(R.id.ivTitleIcon);


        if (StringUtils.isEmpty(titleStr)) {
            llTitle.setVisibility(GONE);
        } else {
            llTitle.setVisibility(VISIBLE);
            tvTitle.setText(titleStr);
        }
        rvContent = view.findViewById(R.id.rvContent);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list until setDataList replaces it.
        adapter = new FormHelperAdapter(new ArrayList<FormEntity>(), mContext);
        rvContent.setAdapter(adapter);
        // The forwarding listener reads the field at callback time, so setListener may be called
        // before or after layout; while none is set, events are dropped.
        adapter.setListener(new HolderNotifyListener() {

            @Override
            public void editInput(FormEntity entity) {
                if (listener != null) {
                    listener.editInput(entity);
                }
            }

            @Override
            public void holderClick(FormEntity entity) {
                if (listener != null) {
                    listener.holderClick(entity);
                }
            }
        });
    }

    /**
     * 检查所有必填项是否是必填 【true 通过 false 不通过】
     *
     * @return 是否通过校验
     */
    public boolean checkInput() {
        // Walks each entity and each of its keys in order and stops at the first failing key, so
        // only that row's toast is shown; an empty data list passes.
        for (FormEntity entity : adapter.getmDatas()) {
            for (int i = 0; i < entity.getParamKey().size(); i++) {
                if (entity.getParamKey().get(i).startsWith("DEFAULT")) {
                    //不计入校验
                } else {
                    if (!checkInput(entity, i)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 检查必填某一项
     *
     * @param entity
     * @param position
     * @return 是否通过校验
     */
    private boolean checkInput(FormEntity entity, int position) {
        // Rows with showTip off or not VISIBLE always pass. When the value list is non-empty and
        // as long as the key list, each key is checked at its own index; otherwise the
        // bounds-checked branch below is used. Example: keys [a, b] with values [x] takes the
        // second branch, and for a TEXT row position 1 fails because size - 1 = 0 is less than 1.
        if (entity.isShowTip() && entity.getVisible() == View.VISIBLE) {
            if (ListUtils.isNotEmpty(entity.getParamValue())
                    && entity.getParamKey().size() == entity.getParamValue().size()) {
                //严格按paramKey.size时候做判定
                switch (entity.getType()) {
                    // Image and signature rows are judged by imageList and signImageUrl rather
                    // than paramValue, so the position does not matter for them.
                    case FormTypeEnum.UPLOAD_IMAGE:
                        if (ListUtils.isEmpty(entity.getImageList())) {
                            ToastUtils.showShort("请上传" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    case FormTypeEnum.RADIO_GROUP:
                    case FormTypeEnum.TEXT:
                    case FormTypeEnum.CUSTOM_VIEW:
                        if (entity.getParamValue().get(position) == null) {
                            ToastUtils.showShort("请选择" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    case FormTypeEnum.EDIT:
                    case FormTypeEnum.INPUT:
                        // Here an empty string also fails, while the choice types above reject
                        // only null.
                        if (entity.getParamValue().get(position) == null || StringUtils.isEmpty(entity.getParamValue().get(position))) {
                            ToastUtils.showShort("请输入" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    case FormTypeEnum.SIGN:
                        if (StringUtils.isEmpty(entity.getSignImageUrl())) {
                            ToastUtils.showShort("请上传" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // In this branch EDIT and INPUT fail only on a missing or null value; the size
                // check keeps get(position) from reading past the end of the list.
                switch (entity.getType()) {
                    case FormTypeEnum.UPLOAD_IMAGE:
                        if (ListUtils.isEmpty(entity.getImageList())) {
                            ToastUtils.showShort("请上传" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    case FormTypeEnum.RADIO_GROUP:
                    case FormTypeEnum.TEXT:
                    case FormTypeEnum.CUSTOM_VIEW:
                        if (ListUtils.isEmpty(entity.getParamValue()) || entity.getParamValue().size() - 1 < position || entity.getParamValue().get(position) == null) {
                            ToastUtils.showShort("请选择" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    case FormTypeEnum.EDIT:
                    case FormTypeEnum.INPUT:
                        if (ListUtils.isEmpty(entity.getParamValue()) || entity.getParamValue().size() - 1 < position || entity.getParamValue().get(position) == null) {
                            ToastUtils.showShort("请输入" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    case FormTypeEnum.SIGN:
                        if (StringUtils.isEmpty(entity.getSignImageUrl())) {
                            ToastUtils.showShort("请上传" + entity.getLeftStr());
                            return false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /**
     * 获取所有参数 校验不通过时返回已收集的参数
     *
     * @return 参数map
     */
    public HashMap<String, Object> getData() {
        // Keys are collected in list order; each non-DEFAULT key is validated first, and the first
        // failure returns the map built so far, after that row's toast.
        HashMap<String, Object> hashMap = new HashMap<>();
        for (FormEntity entity : adapter.getmDatas()) {
            for (int i = 0; i < entity.getParamKey().size(); i++) {
                if (!entity.getParamKey().get(i).startsWith("DEFAULT")) {
                    if (checkInput(entity, i)) {
                        // A row that passes because it is hidden adds nothing, and values are
                        // taken only when both lists match in size. Example: keys [k1, k2] with
                        // values [v1, v2] gives k1 = v1 and k2 = v2, while values [v1] alone with
                        // showTip off passes the check but adds neither key.
                        if (entity.getVisible() == View.VISIBLE) {
                            if (ListUtils.isNotEmpty(entity.getParamValue())
                                    && entity.getParamKey().size() == entity.getParamValue().size()) {
                                //按数量去拆分计算
                                hashMap.put(entity.getParamKey().get(i), entity.getParamValue().get(i));
                            }
                        }
                    } else {
                        return hashMap;
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * 获取多图数据
     *
     * @return 多图数组
     */
    public List<String> getImageList(String paramKey) {
        // Finds the first entity holding paramKey among any of its keys; with no match a new empty
        // list is returned instead of null.
        FormEntity tempEntity = adapter.getKeyData(paramKey);
        if (tempEntity != null) {
            return tempEntity.getImageList();
        }
        return new ArrayList<>();
    }

    /**
     * 获取对应key的数据
     *
     * @param paramKey key
     * @return
     */
    public FormEntity getData(String paramKey) {
        // Null when no entity holds the key.
        return adapter.getKeyData(paramKey);
    }

    /**
     * 获取某项数据集第一个参数value
     *
     * @param paramKey
     * @return
     */
    public Object getDataFirstParamValue(String paramKey) {
        FormEntity tempEntity = adapter.getKeyData(paramKey);
        // Null both for an unknown key and for an entity with no values yet.
        if (tempEntity != null && ListUtils.isNotEmpty(tempEntity.getParamValue())) {
            return tempEntity.getParamValue().get(0);
        } else {
            return null;
        }
    }

    /**
     * 数据变更通知
     *
     * @param formEntity 数据entity
     */
    public void dataChange(FormEntity formEntity) {
        // Redraws the row whose first key equals this entity's first key.
        adapter.dataChange(formEntity);
    }

    public void setDataList(List<FormEntity> datas) {
        adapter.setmDatas(datas);
        // Registering here as well as in onAttachedToWindow does not double the callbacks, since
        // java.util.Observable does not add an observer already in its set.
        FormObservable.getInstance().addObserver(this);
        observerAdded = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only views that have received data re-register; this pairs with the removal on detach,
        // so a detached view receives no posts and is not kept in the shared singleton's observer
        // set.
        if (observerAdded) {
            FormObservable.getInstance().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        FormObservable.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        // The title bar shows as in init: gone for an empty title.
        llTitle.setVisibility(StringUtils.isEmpty(titleStr) ? GONE : VISIBLE);
        tvTitle.setText(StringUtils.nullToBar(titleStr));
    }

    /**
     * 设置可见性属性
     *
     * @param visibility 可见性 属性
     * @param paramKeys  所要设置的keys
     */
    public void setVisibility(final int visibility, String... paramKeys) {
        // Only the entity's visible value changes: checkInput and getData see it at once, but the
        // row redraws only when the adapter is notified, as dataChange does. Unknown keys are
        // skipped. A call with no keys at all resolves to View.setVisibility(int), which Java
        // prefers over this varargs form, and so acts on the whole widget.
        if (paramKeys.length > 0) {
            for (String key : paramKeys) {
                FormEntity keyData = adapter.getKeyData(key);
                if (keyData != null) {
                    keyData.setVisible(visibility);
                }
            }
        }
    }

    public void setVisibility(boolean isVisible, String... paramKeys) {
        if (paramKeys.length > 0) {
            for (String key : paramKeys) {
                FormEntity keyData = adapter.getKeyData(key);
                if (keyData != null) {
                    // True maps to VISIBLE and false to GONE; with no keys this does nothing.
                    keyData.setVisible(isVisible ? VISIBLE : GONE);
                }
            }
        }
    }

    /**
     * 清除某些属性或参数值
     *
     * @param paramKeys 值
     */
    public void clear(String... paramKeys) {
        if (paramKeys.length > 0) {
            for (String key : paramKeys) {
                FormEntity keyData = adapter.getKeyData(key);
                if (keyData != null) {
                    // Unlike the setters below, clearing also notifies the adapter so the row
                    // redraws.
                    keyData.clear();
                    adapter.dataChange(keyData);
                }
            }
        }
    }

    /**
     * 对某些属性key 要显示的Text文字进行赋值
     *
     * @param paramKey  key
     * @param showValue 显示文字
     */
    public void setText(String paramKey, String showValue) {
        FormEntity keyData = adapter.getKeyData(paramKey);
        if (keyData != null) {
            // Only the display text changes; paramValue, which checkInput and getData read, is
            // left as it was.
            keyData.setRightStr(showValue);
        }
    }

    /**
     * 对某些属性key 要显示的Text文字进行赋值
     * 对某些属性key 参数paramValue数组进行赋值
     *
     * @param paramKey   key
     * @param showValue  显示文字
     * @param paramValue 参数顺序
     */
    public void setTextAndValue(String paramKey, String showValue, Object... paramValue) {
        FormEntity keyData = adapter.getKeyData(paramKey);
        if (keyData != null) {
            keyData.setRightStr(showValue);
            // Existing values are replaced, not appended; value i pairs with key i in getData, and
            // passing no values leaves the list empty, so a required visible text or input row
            // then fails checkInput.
            keyData.getParamValue().clear();
            if (paramValue.length > 0) {
                keyData.getParamValue().addAll(Arrays.asList(paramValue));
            }
        }
    }

    /**
     * 对某些属性key 参数paramValue数组进行赋值
     *
     * @param paramKey   key
     * @param paramValue 参数顺序
     */
    public void setValue(String paramKey, Object... paramValue) {
        // The same replacement as setTextAndValue without touching the display text; like it, this
        // does not notify the adapter.
        FormEntity keyData = adapter.getKeyData(paramKey);
        if (keyData != null) {
            keyData.getParamValue().clear();
            if (paramValue.length > 0) {
                keyData.getParamValue().addAll(Arrays.asList(paramValue));
            }
        }
    }

    /**
     * 设置是否对空时提示
     * 1. (未填写的必填)  有/无 提示
     * 2. (未填写的非必填) 有/无 提示
     *
     * @param paramKey 对应key 基本常量
     * @param isShow   对不填写有给予提示
     */
    public void setShowTip(String paramKey, boolean isShow) {
        FormEntity keyData = adapter.getKeyData(paramKey);
        if (keyData != null) {
            // checkInput validates a visible row only while this flag is true.
            keyData.setShowTip(isShow);
        }
    }

    public void setListener(HolderNotifyListener listener) {
        this.listener = listener;
    }


    @Override
    public void update(Observable o, Object arg) {
        // Every attached FormHelper receives every post from the shared FormObservable; the
        // adapter redraws only a row whose first key matches, so posts meant for other forms
        // change nothing here.
        FormEntity formEntity = (FormEntity) arg;
        adapter.dataChange(formEntity);
    }
}
