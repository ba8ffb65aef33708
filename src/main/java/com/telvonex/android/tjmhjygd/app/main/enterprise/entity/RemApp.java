/*
 * Serializable wrapper whose orders list holds SuggestApp entries.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;
import java.util.List;

public class RemApp implements Serializable {

    public List<SuggestApp> orders;
}
