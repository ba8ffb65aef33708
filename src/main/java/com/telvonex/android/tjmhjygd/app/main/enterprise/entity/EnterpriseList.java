/*
 * Holds the user's enterprises as two lists of BeJoin rows, joinList and myList, and decides
 * whether there are any at all. Each BeJoin turns its raw string codes into display values:
 * joinTypeCode gives a status label, an icon and a verify flag, and enterpriseAuthenticationCode
 * gives a certification label and a visibility constant. Any code these methods don't recognise
 * falls back to an empty label or a default, so an unknown value never throws here.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import android.text.TextUtils;
import android.view.View;

import com.telvonex.android.tjmhjygd.R;

import java.io.Serializable;
import java.util.List;

public class EnterpriseList implements Serializable {

    public List<BeJoin> joinList;
    public List<BeJoin> myList;


    /**
     * True when either list has at least one entry, e.g. an empty joinList and a myList of two
     * still gives true.
     */
    public boolean isHasEnterprise() {
        return joinList.size() > 0 || myList.size() > 0;
    }

    public static class BeJoin implements Serializable {
        public int viewType = 1;
        public int defaultFlag;
        public String enterpriseAuthenticationCode;
        public String enterpriseIcon;
        public String enterpriseName;
        public String enterpriseUuid;
        public String joinTypeCode;
        public String userImAccountId;

        public int flag;
        public boolean isShowDefault;
        public String title;
        public int messageCount;

        /**
         * joinTypeCode：1，待验证；2，待审核；
         */

        public String getJoinStatus() {
            // Maps "1" to the pending-verification label and "2" to the pending-review label; any
            // other code, including null, gives an empty string, so callers can show the result as
            // it is.
            if (TextUtils.equals("1", joinTypeCode))
                return "待验证";
            else if (TextUtils.equals("2", joinTypeCode))
                return "待审核";
            return "";
        }

        /**
         * An unknown or null code returns the same icon as "1", so only "2" produces ic_status2.
         */
        public int getJoinStatusIcon() {
            if (TextUtils.equals("1", joinTypeCode))
                return R.drawable.ic_status1;
            else if (TextUtils.equals("2", joinTypeCode))
                return R.drawable.ic_status2;
            return R.drawable.ic_status1;
        }

        /**
         * Reads enterpriseAuthenticationCode, not joinTypeCode: "1" gives the
         * pending-certification label, "2" the certified label, anything else an empty string.
         */
        public String getEPAuthStatus() {
            if (TextUtils.equals("1", enterpriseAuthenticationCode))
                return "待认证";
            else if (TextUtils.equals("2", enterpriseAuthenticationCode))
                return "已认证";
            return "";
        }

        /**
         * True only for joinTypeCode "2", the code that getJoinStatus labels as pending review.
         */
        public boolean isVerify() {
            if (TextUtils.equals("2", joinTypeCode))
                return true;
            return false;
        }

        /**
         * Returns View.VISIBLE only when enterpriseAuthenticationCode equals this exact string,
         * and View.GONE otherwise, so "1" and "2" both hide the view.
         */
        public int VISIBLE() {
            if (TextUtils.equals("1155524", enterpriseAuthenticationCode))
                return View.VISIBLE;
            return View.GONE;
        }


    }
}
