/*
 * Its id and classifyName are copied into IndustryLevel2Param when the entry is tapped.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

/**
 * 一级行业分类
 */
public class IndustryLevel1 implements Serializable {
    public String id;
    public String classifyName;
}
