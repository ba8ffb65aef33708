/*
 * Holds the state of one form row: its texts, hint, colour, type, enable and visibility flags,
 * radio options, switch, stars, digit and length limits, images, signature URL, custom view, and
 * the server parameter keys and values. Rows are made through Builder, whose chained setters fill
 * fields before create() passes it to the constructor. Afterwards most setters store the value and
 * then post the whole entity to the FormObservable instance fetched at construction.
 * setCustomView, setParamKey, setParamValue, setPoi, setRightShowType, setType and clear change
 * state without posting.
 */
package com.prirevio.framework.view.formhelper;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormEntity {

    /** 整数位数*/
    private int integerDigits;

    /** 小数位数*/
    private int decimalDigits;

    /** 只显示图片(需设置左侧内容为图片地址，路径为全路径)*/
    private boolean isShowPicOnly;

    /** 星级*/
    private int starNum;

    /** 限制输入字符数*/
    private int inputCountNum;

    /** 左侧内容*/

    private String leftStr;

    /** 右侧内容*/
    private String rightStr;

    /** 右侧提示*/
    private String rightHint;

    /** 是否显示提示*/
    private boolean isShowTip;

    /** 右侧内容颜色*/
    private int rightColorId;

    /** 类型*/
    private int type;

    /** 是否可选*/
    private boolean isEnable = true;

    /** 和服务器交互绑定 变量名*/
    private List<String> paramKey = new ArrayList<>();

    /** 和服务器交互变量对应的值*/
    private List<Object> paramValue = new ArrayList<>();

    /** 是否可见*/
    private int visible = 0;

    /** 选中下标*/
    private int poi;

    /** 单选项字符数组*/
    private List<String> radioStrList = new ArrayList<>();

    /** 上次选中*/
    private int radioCheckPoi;

    /** 是否开*/
    private boolean isSwitchOn;

    /**
     * 输入的类型或者上传图片的集合
     * 0：为正文输入,1为上传文件
     */
    private int inputType;

    /** 自定义view dialog*/
    private View customView;

    /** 签字*/
    private String signImageUrl;

    /**
     * Fetched once in the constructor; each posting setter updates its field first and then passes
     * this entity to postData, so observers read the new value.
     */
    private FormObservable observable;

    /**
     * Replaced by reference, both from the builder and by setImageList; the list is not copied.
     */
    private List<String> imageList=new ArrayList<String>();

    /**
     * Set by the builder or setRightShowType; changing it after construction does not post.
     */
    private int rightShowType;

    /**
     * Copies each builder field by plain assignment. The four lists are shared by reference, so
     * entities created from one Builder share paramKey, paramValue, radioStrList and imageList,
     * and clear() on one of them empties paramValue for all. poi is not copied and starts at 0.
     * Constructing posts nothing.
     */
    public FormEntity(Builder builder) {

        this.leftStr = builder.leftStr;
        this.isShowTip = builder.isShowTip;
        this.rightStr = builder.rightStr;
        this.rightHint = builder.rightHint;
        this.rightColorId = builder.rightColorId;
        this.type = builder.type;
        this.isEnable = builder.isEnable;
        this.visible = builder.visible;
        this.paramKey = builder.paramKey;
        this.paramValue = builder.paramValue;
        this.radioStrList = builder.radioStrList;
        this.radioCheckPoi = builder.radioCheckPoi;
        this.rightShowType=builder.rightShowType;
        this.isSwitchOn = builder.isSwitchOn;
        this.imageList=builder.imageList;
        this.customView = builder.customView;
        this.signImageUrl = builder.signImageUrl;
        this.inputType = builder.inputType;
        this.integerDigits=builder.integerDigits;
        this.decimalDigits=builder.decimalDigits;
        this.isShowPicOnly=builder.isShowPicOnly;
        this.starNum=builder.starNum;
        this.inputCountNum=builder.inputCountNum;
        this.observable = FormObservable.getInstance();
    }

    public View getCustomView() {
        return customView;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getInputCountNum() {
        return inputCountNum;
    }

    public int getInputType() {
        return inputType;
    }

    public int getIntegerDigits() {
        return integerDigits;
    }

    public String getLeftStr() {
        return leftStr;
    }

    /**
     * Returns the live list, so caller edits change this entity's keys without posting.
     */
    public List<String> getParamKey() {
        return paramKey;
    }

    /**
     * Live list whose entries line up with getParamKey by index, as the field note pairs them.
     */
    public List<Object> getParamValue() {
        return paramValue;
    }


    /**
     * The builder has no poi, so this stays 0 until setPoi is called.
     */
    public int getPoi() {
        return poi;
    }

    public int getRadioCheckPoi() {
        return radioCheckPoi;
    }

    public List<String> getRadioStrList() {
        return radioStrList;
    }

    public int getRightColorId() {
        return rightColorId;
    }

    public String getRightHint() {
        return rightHint;
    }

    public int getRightShowType() {
        return rightShowType;
    }

    public String getRightStr() {
        return rightStr;
    }

    public boolean getShowPicOnly() {
        return isShowPicOnly;
    }

    public String getSignImageUrl() {
        return signImageUrl;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getType() {
        return type;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public boolean isSwitchOn() {
        return isSwitchOn;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        observable.postData(this);
    }

    /**
     * The passed list is kept by reference; later edits to it are not posted.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
        observable.postData(this);
    }

    public void setInputCountNum(int inputCountNum) {
        this.inputCountNum = inputCountNum;
        observable.postData(this);
    }

    /**
     * Resets the entered answer: rightStr becomes the empty string and all parameter values are
     * dropped, while keys, images and other fields stay. Nothing is posted to the observable.
     */
    public void clear(){
        rightStr="";
        paramValue.clear();
    }


    /**
     * Chained setters return this; create() hands the builder to the FormEntity constructor. Unset
     * fields keep Java defaults, except isEnable, which starts true, and the lists, which start
     * empty.
     */
    public static class Builder {

        /** 整数位数*/
        private int integerDigits;

        /** 小数位数*/
        private int decimalDigits;

        /** 只显示图片(需设置左侧内容为图片地址)*/
        private boolean isShowPicOnly;

        /** 星级*/
        private int starNum;

        /** 限制输入字符数*/
        private int inputCountNum;

        /** 左侧内容*/
        private String leftStr;

        /** 右侧内容*/
        private String rightStr;

        /** 右侧提示*/
        private String rightHint;

        /** 是否显示提示*/
        private boolean isShowTip;

        /** 右侧内容颜色*/
        private int rightColorId;

        /** 类型*/
        private int type;

        /** 是否可选*/
        private boolean isEnable = true;

        /** 和服务器交互绑定*/
        private List<String> paramKey = new ArrayList<>();

        /** 和服务器交互绑定*/
        private List<Object> paramValue = new ArrayList<>();

        /** 是否可见*/
        private int visible;

        /** 设置右侧显示方式*/
        private int rightShowType;

        /** 单选项字符数组*/
        private List<String> radioStrList = new ArrayList<>();

        /** 选中下标*/
        private int radioCheckPoi;

        /** 是否开*/
        private boolean isSwitchOn;
        /**为正文输入,1为上传文件*/
        private int inputType;

        /**签字地址*/
        private String signImageUrl;

        /** 自定义view dialog*/
        private View customView;

        /**上传图片*/
        List<String> imageList=new ArrayList<String>();

        /**
         * @param leftStr 左侧内容
         * @param type    类型
         * @param key     和服务器交互绑定
         */
        public Builder(String leftStr, int type, String... key) {
            this.leftStr = leftStr;
            this.type = type;
            // Keys are appended in the given order; with none, paramKey stays empty. Example:
            // Builder("Name", t, "a", "b") gives paramKey [a, b].
            if (key.length > 0) {
                this.paramKey.addAll(Arrays.asList(key));
            }
        }
        public FormEntity create() {
            // Each call builds a new entity that shares this builder's lists.
            return new FormEntity(this);
        }

        /** 设置自定义view*/
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }
        /** 设置签字图片*/
        public Builder setCustomView(String signImageUrl) {
            // This String overload stores its argument as signImageUrl and leaves customView
            // alone.
            this.signImageUrl = signImageUrl;
            return this;
        }

        /** 小数位数*/
        public Builder setDecimalDigits(int decimalDigits) {
            this.decimalDigits = decimalDigits;
            return this;
        }

        public Builder setImageList(List<String> imageList) {
            this.imageList=imageList;
            return this;
        }

        /** 限制输入字符数*/
        public Builder setInputCountNum(int inputCountNum) {
            this.inputCountNum = inputCountNum;
            return this;
        }

        /**输入的类型*/
        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** 整数位数*/
        public Builder setIntegerDigits(int integerDigits) {
            this.integerDigits = integerDigits;
            return this;
        }

        /**
         * 左侧内容
         */
        public Builder setLeftStr(String leftStr) {
            this.leftStr = leftStr;
            return this;
        }

        /** 和服务器交互绑定*/
        public Builder setParamKey(String... key) {
            // Appends to any keys from the constructor instead of replacing them, unlike
            // FormEntity.setParamKey, which clears first. Example: Builder(...,
            // "a").setParamKey("b", "c") gives [a, b, c].
            if (key.length > 0) {
                this.paramKey.addAll(Arrays.asList(key));
            }
            return this;
        }

        /** 和服务器交互绑定*/
        public Builder setParamValue(Object value) {
            // Appends one value per call, null included; calling it once per key in key order
            // keeps values aligned with keys by index.
            this.paramValue.add(value);
            return this;
        }

        /** 单选项选中项*/
        public Builder setRadioCheckPoi(int poi) {
            this.radioCheckPoi = poi;
            return this;
        }

        /** 单选选项*/
        public Builder setRadioStrList(List<String> list) {
            // Replaces the default empty list with the caller's list, by reference.
            this.radioStrList = list;
            return this;
        }

        /**
         * 右侧内容颜色
         */
        public Builder setRightColorId(int rightColorId) {
            this.rightColorId = rightColorId;
            return this;
        }

        /**
         * 右侧提示
         */
        public Builder setRightHint(String rightHint) {
            this.rightHint = rightHint;
            return this;
        }

        /** 设置右侧显示方式*/
        public Builder setRightShowType(int rightShowType) {
            this.rightShowType = rightShowType;
            return this;
        }

        /**
         * 右侧内容
         */
        public Builder setRightStr(String rightStr) {
            this.rightStr = rightStr;
            return this;
        }

        /** 只显示图片(需设置左侧内容为图片地址)*/
        public Builder setShowPicOnly(boolean showPicOnly) {
            isShowPicOnly = showPicOnly;
            return this;
        }

        /** 左侧问号是否显示*/
        public Builder setShowTip(boolean showTip) {
            isShowTip = showTip;
            return this;
        }

        /** 星级*/
        public Builder setStarNum(int starNum) {
            this.starNum = starNum;
            return this;
        }

        /** 是否开*/
        public Builder setSwitchOn(boolean switchOn) {
            isSwitchOn = switchOn;
            return this;
        }

        /**
         * 类型
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 是否可选
         */
        public Builder setType(boolean enable) {
            // This boolean overload sets isEnable, not type.
            this.isEnable = enable;
            return this;
        }

        /**
         * 是否可见
         */
        public Builder setVisible(int visible) {
            this.visible = visible;
            return this;
        }
    }


    /**
     * 设置输入类型
     */
    public void setInputType(int inputType) {
        // According to the field note, 0 means text entry and 1 means file upload; the change is
        // posted.
        this.inputType = inputType;
        observable.postData(this);
    }

    /**
     * 设置整数位数
     *
     * @param integerDigits
     */
    public void setIntegerDigits(int integerDigits) {
        this.integerDigits = integerDigits;
        observable.postData(this);
    }

    public void setIsEnable(boolean enable) {
        this.isEnable = enable;
        observable.postData(this);
    }

    /**
     * 设置左侧部分内容
     *
     * @param leftContent 内容
     */
    public void setLeftStr(String leftContent) {
        this.leftStr = leftContent;
        observable.postData(this);
    }

    /**
     * Replaces all keys: the list is cleared first, so a call with no arguments leaves it empty.
     * Nothing is posted.
     */
    public void setParamKey(String... key) {
        paramKey.clear();
        if (key.length > 0) {
            this.paramKey.addAll(Arrays.asList(key));
        }
    }

    public void setParamValue(Object... value) {
        // Replaces all values in argument order. Example: setParamValue(id, name) leaves [id,
        // name], and a call with no arguments empties the list as clear() does, but keeps
        // rightStr. Nothing is posted.
        paramValue.clear();
        if (value.length > 0) {
            this.paramValue.addAll(Arrays.asList(value));
        }
    }

    public void setPoi(int poi) {
        // Stores the selected index without posting.
        this.poi = poi;
    }

    /**
     * 设置单选的选中项
     *
     * @param checkPoi
     */
    public void setRadioCheckPoi(int checkPoi) {
        this.radioCheckPoi = checkPoi;
        observable.postData(this);
    }

    /**
     * 设置单选选项
     *
     * @param radioStrList
     */
    public void setRadioStrList(List<String> radioStrList) {
        // Stored by reference and posted; radioCheckPoi is not checked against the new list's
        // size.
        this.radioStrList = radioStrList;
        observable.postData(this);
    }

    /**
     * 设置右侧部分内容颜色
     *
     * @param colorId 颜色
     */
    public void setRightColorId(int colorId) {
        this.rightColorId = colorId;
        observable.postData(this);
    }

    /**
     * 设置右侧提示
     *
     * @param tip
     */
    public void setRightHint(String tip) {
        this.rightHint = tip;
        observable.postData(this);
    }

    /** 设置右侧显示*/
    public void setRightShowType(int rightShowType) {
        // Unlike setRightStr and most other setters, this one does not post.
        this.rightShowType = rightShowType;
    }

    /**
     * 设置右侧部分内容
     *
     * @param rightContent 内容
     */
    public void setRightStr(String rightContent) {
        this.rightStr = rightContent;
        // Posting the entity lets observers redraw the right-hand text.
        observable.postData(this);
    }


    /**
     * 设置 是否只显示图片(需设置左侧内容为图片地址)
     *
     * @param isShowPicOnly
     */
    public void setShowPicOnly(boolean isShowPicOnly) {
        this.isShowPicOnly = isShowPicOnly;
        observable.postData(this);
    }

    /**
     * 左侧问号是否显示
     *
     * @param showTip
     */
    public void setShowTip(boolean showTip) {
        this.isShowTip = showTip;
        observable.postData(this);
    }

    /**
     * 设置签字地址
     * @param signImageUrl
     */
    public void setSignImageUrl(String signImageUrl) {
        this.signImageUrl = signImageUrl;
        observable.postData(this);
    }

    /**
     * 星级
     */
    public void setStarNum(int num) {
        this.starNum = num;
        observable.postData(this);
    }

    /**
     * 设置是否开
     *
     * @param switchOn
     */
    public void setSwitchOn(boolean switchOn) {
        this.isSwitchOn = switchOn;
        observable.postData(this);
    }

    public void setType(int type) {
        // Not posted, so observers see the new type only when some posting setter next hands them
        // the entity.
        this.type = type;
    }

    /**
     * 设置是否显示
     *
     * @param visible
     */
    public void setVisible(int visible) {
        this.visible = visible;
        // Posted like the other display setters; the value is stored as given, with no range
        // check.
        observable.postData(this);
    }
}
