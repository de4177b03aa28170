/*
 * Immutable holder for one lottery. Times, fees, prizes and member counts are plain strings, so
 * any comparison or sum needs the caller to parse them first.
 */
package com.dorvedor.onlinecasino.models;

/** A lottery as the lottery lists send it; the field names keep the getters the callers use. */
public class LotteryData {
    private final String lId, lTitla, lImage, lTime, lfee, lPrize, lWonBy, lRule, lJoinedMember, lTotalMember, joinStatus;

    /**
     * All eleven parameters are strings in field order, so swapped arguments compile silently;
     * getter spellings such as getlTitla and getLfee must be used as they stand.
     */
    public LotteryData(String lId, String lTitla, String lImage, String lTime, String lfee, String lPrize, String lWonBy, String lRule, String lJoinedMember, String lTotalMember, String joinStatus) {
        this.lId = lId;
        this.lTitla = lTitla;
        this.lImage = lImage;
        this.lTime = lTime;
        this.lfee = lfee;
        this.lPrize = lPrize;
        this.lWonBy = lWonBy;
        this.lRule = lRule;
        this.lJoinedMember = lJoinedMember;
        this.lTotalMember = lTotalMember;
        this.joinStatus = joinStatus;
    }

    public String getlId() { return lId; }
    public String getlTitla() { return lTitla; }
    public String getlImage() { return lImage; }
    public String getlTime() { return lTime; }
    public String getLfee() { return lfee; }
    public String getlPrize() { return lPrize; }
    public String getlWonBy() { return lWonBy; }
    public String getlRule() { return lRule; }
    public String getlJoinedMember() { return lJoinedMember; }
    public String getlTotalMember() { return lTotalMember; }
    public String getJoinStatus() { return joinStatus; }
}
