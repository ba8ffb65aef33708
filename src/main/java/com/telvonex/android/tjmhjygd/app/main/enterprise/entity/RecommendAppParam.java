/*
 * Serializable request carrying a single industry identifier.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class RecommendAppParam implements Serializable {
    public String industryUuid;
}
