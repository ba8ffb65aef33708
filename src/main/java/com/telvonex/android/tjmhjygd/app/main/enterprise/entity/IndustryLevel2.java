/*
 * Its classifyName labels the item, and its id goes to the app install screen when tapped.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

/**
 * 二级行业分类
 */
public class IndustryLevel2 implements Serializable {
    public String id;
    public String classifyName;
}
