/*
 * Serializable request body, filled from the level-one entry the user taps in
 * SelectIndustryActivity.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

/**
 * 二级行业分类查询参数：一级行业的 id 与名称
 */
public class IndustryLevel2Param implements Serializable {
    public String id;
    public String classifyName;
}
