package com.galnelor.doc.entity.response;

/**
 * Answer of api/recipe/judgeHasOpPassword: whether a prescription needs the prescription
 * password now.
 */
public class JudgeOpPwdRespEntity {
    /**
     * "Y" when the password check applies to this prescription (no exemption period is running),
     * else "N".
     */
    private String needOpPwd;
    /**
     * "Y" when the doctor has set a prescription password, else "N".
     */
    private String hasOpPwd;
    /**
     * The doctor's last exemption choice: 0 never, 1 today, 2 week, 3 month.
     */
    private int pwdExempt;

    public String getNeedOpPwd() {
        return needOpPwd;
    }

    public void setNeedOpPwd(String needOpPwd) {
        this.needOpPwd = needOpPwd;
    }

    public String getHasOpPwd() {
        return hasOpPwd;
    }

    public void setHasOpPwd(String hasOpPwd) {
        this.hasOpPwd = hasOpPwd;
    }

    public int getPwdExempt() {
        return pwdExempt;
    }

    public void setPwdExempt(int pwdExempt) {
        this.pwdExempt = pwdExempt;
    }
}
