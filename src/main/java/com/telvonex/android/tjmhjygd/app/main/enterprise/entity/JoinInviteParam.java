/*
 * Request body that JoinEnterprisePresenter.toJoinEnterprise sends when joining by invite.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.entity;

import java.io.Serializable;

public class JoinInviteParam implements Serializable {

    public String enterpriseUuid;
    public String userName;
}
