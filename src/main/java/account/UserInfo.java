/*
 * Plain mutable holder: public string fields, no behaviour or validation.
 */
package account;

/**
 * The logged-in card-pay user.
 */
public class UserInfo {
    public String mobileNo;
    public String userName;
    public String authenFlg;
    public String accLevel;
    public String idNo;
    public String userNo;
}
