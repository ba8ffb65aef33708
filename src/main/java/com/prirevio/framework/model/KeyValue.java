/*
 * Name/value pair that LitePal can store, with an int id kept next to the string value.
 */
package com.prirevio.framework.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

public class KeyValue extends LitePalSupport implements Serializable{
    public String name;
    public String value;
    public int id;

    public KeyValue(){
    }

    public KeyValue(String name, int id){
        this.name = name;
        this.id = id;

        // For example, id 7 gives value "7", so the two stay in step.
        this.value = id+"";
    }

    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;

        // Only an integer string sets id: "42" gives 42, while for "abc" or null the exception is
        // swallowed and id stays 0.
        try{
            this.id = Integer.parseInt(value);
        }catch(Exception e){

        }
    }

    public KeyValue(String name, String value, int id){
        this.name = name;
        this.value = value;
        this.id = id;
    }
}
