package model;

/** The pay-system user GetPaySysUserNo answers with. */
public class UserInfo {
    public String userNo;
    public String isExist;
    public String loginChk;
    public String userName;
    public String idNo;
}
