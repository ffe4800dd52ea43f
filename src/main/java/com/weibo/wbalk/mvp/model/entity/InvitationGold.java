/*
 * Holds the result of invitations: how many invites were counted and the gold earned from them,
 * both defaulting to 0.
 */
package com.weibo.wbalk.mvp.model.entity;

//邀请得到的金额
public class InvitationGold {
    private int inviteCount;
    private int gold;

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
