/*
 * One node of a serializable region tree; children holds the nested nodes one level down.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;
import java.util.List;

public class AreaTree implements Serializable {

    public String areaCode;
    public String areaFullCode;
    public String areaName;
    public List<AreaTree> children;

}
