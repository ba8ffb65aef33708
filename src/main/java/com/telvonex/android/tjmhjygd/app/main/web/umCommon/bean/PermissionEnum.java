/*
 * Maps Android permission strings to integer codes grouped by feature, so a group such as location
 * can hold several permission strings under one code. The static helpers search every group's
 * strings linearly: one turns a permission string into its group code, one into a Chinese display
 * label for that group, and one expands a list of codes back into all of their permission strings.
 */
package com.telvonex.android.tjmhjygd.app.main.web.umCommon.bean;

import com.prirevio.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PermissionEnum {



    CAMERA(1002,"android.permission.CAMERA"),

    RECORD_AUDIO(1003,"android.permission.RECORD_AUDIO"),

    CALENDAR(1004, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"),

    BLUETOOTH(1005, "android.permission.BLUETOOTH"),

    READ_CONTACTS(1006,"android.permission.READ_CONTACTS"),

    LOCATION(1007,"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"),

    STORAGE(1008,"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE");

    /**
     * Varargs let one constant carry one or more permission strings, all sharing the same code.
     */
    PermissionEnum(int code, String... name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String[] getName() {
        return name;
    }

    private int code;

    private String[] name;

    /**
     * Finds the code first and then picks the label from it; an unknown or null name leaves code
     * at 0, which matches no constant, so the result is an empty string. If a string appeared in
     * two groups, the later constant would win.
     */
    public static String transPermissionName(String permissionName){
        int code=0;
        PermissionEnum[] values = values();
        for (int j = 0; j < values.length; j++) {
            for (int k = 0; k <values[j].name.length; k++) {
                if (StringUtils.equalsStr(permissionName,values[j].name[k])){
                    code=values[j].code;
                }
            }
        }
        if (code==CAMERA.code){
            return  "相机权限";
        }
        if (code==RECORD_AUDIO.code){
            return "录音权限";
        }
        if (code==CALENDAR.code){
            return "日历权限";
        }
        if (code==BLUETOOTH.code){
            return "蓝牙权限";
        }
        if (code==READ_CONTACTS.code){
            return "联系人权限";
        }
        if (code==LOCATION.code){
            return "定位权限";
        }
        if (code==STORAGE.code){
            return "存储权限";
        }
        return "";
    }
    /**
     * Returns 0 when no group contains the name; no constant uses 0, so callers can treat it as
     * not found.
     */
    public static int getCode(String name){
        int code=0;
        PermissionEnum[] values = values();
        for (int j = 0; j < values.length; j++) {
            for (int k = 0; k <values[j].name.length; k++) {
                if (StringUtils.equalsStr(name,values[j].name[k])){
                    code=values[j].code;
                }
            }
        }
        return code;
    }

    /**
     * Walks the codes in input order and appends every string of each matching group, so [1007,
     * 1002] yields coarse location, fine location, camera. Unknown codes add nothing, and a
     * repeated code adds its strings again. The == compares an Integer with an int, so the Integer
     * is unboxed before comparing.
     */
    public static List<String> getPermissionList(List<Integer> permissionCodeList){
        List<String> permissionList=new ArrayList<>();
        PermissionEnum[] values = values();
        for (int i = 0; i <permissionCodeList.size(); i++) {
            for (int j = 0; j < values.length; j++) {
                if (permissionCodeList.get(i)==values[j].code){
                    permissionList.addAll(Arrays.asList(values[j].name));
                }
            }
        }
        return permissionList;
    }

}
