/*
 * A mutable role-data holder that YLAPI.submitExtendData passes to the channel unchanged. Level,
 * profession ID, vip and guild role ID are ints and the creation time is a long, where
 * FastGameData keeps these values as text.
 */
package com.fenmevel.core;

/**
 * Role data for the channel. The guild role name is set as guildrolename and read as
 * getGuildName: one value under two names.
 */
public class YLUserExtraData {

    private int dataType;
    private String serverID;
    private String serverName;
    private String roleName;
    /**
     * An int, so text such as "35" must be parsed before it is set; parseInt throws on non-digit
     * text.
     */
    private int roleLevel;
    private String roleID;
    /**
     * Text here, although FastGameData.moneyNum is an int.
     */
    private String moneyNum;
    /**
     * A long, so values beyond the int range, such as 3000000000, fit.
     */
    private long roleCreateTime;
    private int professionid;
    private String profession;
    private String gender;
    /**
     * An int, while FastGameData holds vipLevel as text.
     */
    private int vip;
    private int guildroleid;
    private String guildrolename;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setProfessionid(int professionid) {
        this.professionid = professionid;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setGuildroleid(int guildroleid) {
        this.guildroleid = guildroleid;
    }

    public String getGuildName() {
        return guildrolename;
    }

    public void setGuildrolename(String guildrolename) {
        this.guildrolename = guildrolename;
    }
}
