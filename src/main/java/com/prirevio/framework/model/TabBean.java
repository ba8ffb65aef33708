/*
 * Tab label with an optional code; the one-argument constructor leaves code null.
 */
package com.prirevio.framework.model;

public class TabBean {
    public String name;
    public String code;

    public TabBean(String name){
        this.name = name;
    }

    public TabBean(String name, String code){
        this.name = name;
        this.code = code;
    }
}
