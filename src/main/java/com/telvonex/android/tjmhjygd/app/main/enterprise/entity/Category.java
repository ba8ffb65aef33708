/*
 * Serializable category entry; isSelect and isMore are plain flags carried with the code and name.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class Category implements Serializable {

    public String categoryCode;
    public String categoryName;
    public boolean isSelect;
    public boolean isMore;

}
