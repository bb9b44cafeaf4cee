/*
 * A mutable holder for one role-data report, filled by the game through setters. Most
 * numeric-looking fields are kept as text, while dataType and moneyNum are ints. YLUserExtraData
 * keeps several of the same values as numbers, so moving data across means converting each one,
 * and text that does not parse fails there.
 */
package com.fast.mixsdk.model.user;

/**
 * Role data that the game submits: dataType 1 to 5; roleLevel, createRoleTime, professionId,
 * vipLevel and partyRoleId are numeric text.
 */
public class FastGameData {

    private int dataType;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Text here, while YLUserExtraData.roleLevel is an int: Integer.parseInt turns "35" into 35
     * but throws NumberFormatException on null, empty or non-digit text.
     */
    private String roleLevel;
    /**
     * An int here but a String in YLUserExtraData, so copying it across needs String.valueOf; for
     * example, 1200 becomes "1200".
     */
    private int moneyNum;
    /**
     * Text here, while YLUserExtraData stores the creation time as a long: Long.parseLong turns
     * "12345" into 12345 and throws on anything non-numeric.
     */
    private String createRoleTime;
    /**
     * Text here, while YLUserExtraData keeps professionid as an int.
     */
    private String professionId;
    private String profession;
    private String gender;
    /**
     * Text here, while YLUserExtraData keeps vip as an int, so "3" must become 3 before it is set
     * there.
     */
    private String vipLevel;
    /**
     * Text here, while YLUserExtraData keeps guildroleid as an int.
     */
    private String partyRoleId;
    private String partyRoleName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }
}
