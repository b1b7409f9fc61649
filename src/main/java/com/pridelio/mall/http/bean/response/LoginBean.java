/*
 * Holds the result of a login as fifteen fields: strings, three ints and two doubles. Instances
 * compare by value over all fields, with canEqual keeping equality symmetric for subclasses.
 * hashCode folds the same fields with a prime of 59, and toString prints each field by name.
 * Adding a field means updating equals, hashCode and toString together so equal objects keep equal
 * hashes.
 */
package com.pridelio.mall.http.bean.response;

public class LoginBean {
    private String appOpenid;
    private String token;
    private String random;
    private String unionId;
    private String bmgOpenid;
    private int defaultPay;
    private String gzhOpenid;
    private String hasPwd;
    private int isBind;
    private int isGroup;
    private String nickName;
    private double userBalance;
    private String userHeadIcourl;
    private double userTicket;
    private String xcxOpenid;

    /**
     * A subclass can override this to reject plain LoginBean instances, so equality stays
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LoginBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoginBean)) return false;
        final LoginBean other = (LoginBean) o;
        // Asking the other object's canEqual as well as this one's instanceof check means that
        // both sides must accept the match.
        if (!other.canEqual(this)) return false;
        final Object this$appOpenid = this.getAppOpenid();
        final Object other$appOpenid = other.getAppOpenid();
        // Each string pair counts as equal only when both are null or both hold equal text; the
        // first mismatch returns false.
        if (this$appOpenid == null ? other$appOpenid != null : !this$appOpenid.equals(other$appOpenid))
            return false;
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token))
            return false;
        final Object this$random = this.getRandom();
        final Object other$random = other.getRandom();
        if (this$random == null ? other$random != null : !this$random.equals(other$random))
            return false;
        final Object this$unionId = this.getUnionId();
        final Object other$unionId = other.getUnionId();
        if (this$unionId == null ? other$unionId != null : !this$unionId.equals(other$unionId))
            return false;
        final Object this$bmgOpenid = this.getBmgOpenid();
        final Object other$bmgOpenid = other.getBmgOpenid();
        if (this$bmgOpenid == null ? other$bmgOpenid != null : !this$bmgOpenid.equals(other$bmgOpenid))
            return false;
        // The int fields compare with plain inequality, so any differing value ends the check.
        if (this.getDefaultPay() != other.getDefaultPay()) return false;
        final Object this$gzhOpenid = this.getGzhOpenid();
        final Object other$gzhOpenid = other.getGzhOpenid();
        if (this$gzhOpenid == null ? other$gzhOpenid != null : !this$gzhOpenid.equals(other$gzhOpenid))
            return false;
        final Object this$hasPwd = this.getHasPwd();
        final Object other$hasPwd = other.getHasPwd();
        if (this$hasPwd == null ? other$hasPwd != null : !this$hasPwd.equals(other$hasPwd))
            return false;
        if (this.getIsBind() != other.getIsBind()) return false;
        if (this.getIsGroup() != other.getIsGroup()) return false;
        final Object this$nickName = this.getNickName();
        final Object other$nickName = other.getNickName();
        if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName))
            return false;
        // Double.compare treats two NaN values as equal and tells 0.0 from -0.0, unlike ==, which
        // keeps equals in step with the bit-based hash below.
        if (Double.compare(this.getUserBalance(), other.getUserBalance()) != 0) return false;
        final Object this$userHeadIcourl = this.getUserHeadIcourl();
        final Object other$userHeadIcourl = other.getUserHeadIcourl();
        if (this$userHeadIcourl == null ? other$userHeadIcourl != null : !this$userHeadIcourl.equals(other$userHeadIcourl))
            return false;
        if (Double.compare(this.getUserTicket(), other.getUserTicket()) != 0) return false;
        final Object this$xcxOpenid = this.getXcxOpenid();
        final Object other$xcxOpenid = other.getXcxOpenid();
        if (this$xcxOpenid == null ? other$xcxOpenid != null : !this$xcxOpenid.equals(other$xcxOpenid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The seed 1 and the prime 59 are fixed; each field multiplies the running result by 59
        // and adds its own hash.
        int result = 1;
        final Object $appOpenid = this.getAppOpenid();
        // A null string adds 43 rather than 0, so a null field still shifts the hash.
        result = result * PRIME + ($appOpenid == null ? 43 : $appOpenid.hashCode());
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $random = this.getRandom();
        result = result * PRIME + ($random == null ? 43 : $random.hashCode());
        final Object $unionId = this.getUnionId();
        result = result * PRIME + ($unionId == null ? 43 : $unionId.hashCode());
        final Object $bmgOpenid = this.getBmgOpenid();
        result = result * PRIME + ($bmgOpenid == null ? 43 : $bmgOpenid.hashCode());
        result = result * PRIME + this.getDefaultPay();
        final Object $gzhOpenid = this.getGzhOpenid();
        result = result * PRIME + ($gzhOpenid == null ? 43 : $gzhOpenid.hashCode());
        final Object $hasPwd = this.getHasPwd();
        result = result * PRIME + ($hasPwd == null ? 43 : $hasPwd.hashCode());
        result = result * PRIME + this.getIsBind();
        result = result * PRIME + this.getIsGroup();
        final Object $nickName = this.getNickName();
        result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
        // The double is turned into its 64-bit pattern, and the high and low halves are folded by
        // XOR into one int. For 1.0 the bits are 0x3FF0000000000000, the fold keeps 0x3FF00000,
        // and 1072693248 is added. For 0.0 it adds 0, and -0.0 adds a different value, which
        // matches Double.compare above.
        final long $userBalance = Double.doubleToLongBits(this.getUserBalance());
        result = result * PRIME + (int) ($userBalance >>> 32 ^ $userBalance);
        final Object $userHeadIcourl = this.getUserHeadIcourl();
        result = result * PRIME + ($userHeadIcourl == null ? 43 : $userHeadIcourl.hashCode());
        final long $userTicket = Double.doubleToLongBits(this.getUserTicket());
        result = result * PRIME + (int) ($userTicket >>> 32 ^ $userTicket);
        final Object $xcxOpenid = this.getXcxOpenid();
        result = result * PRIME + ($xcxOpenid == null ? 43 : $xcxOpenid.hashCode());
        return result;
    }

    public String getAppOpenid() {
        return this.appOpenid;
    }

    public String getToken() {
        return this.token;
    }

    public String getRandom() {
        return this.random;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public String getBmgOpenid() {
        return this.bmgOpenid;
    }

    public int getDefaultPay() {
        return this.defaultPay;
    }

    public String getGzhOpenid() {
        return this.gzhOpenid;
    }

    public String getHasPwd() {
        return this.hasPwd;
    }

    public int getIsBind() {
        return this.isBind;
    }

    public int getIsGroup() {
        return this.isGroup;
    }

    public String getNickName() {
        return this.nickName;
    }

    public double getUserBalance() {
        return this.userBalance;
    }

    public String getUserHeadIcourl() {
        return this.userHeadIcourl;
    }

    public double getUserTicket() {
        return this.userTicket;
    }

    public String getXcxOpenid() {
        return this.xcxOpenid;
    }

    public void setAppOpenid(String appOpenid) {
        this.appOpenid = appOpenid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setBmgOpenid(String bmgOpenid) {
        this.bmgOpenid = bmgOpenid;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    public void setGzhOpenid(String gzhOpenid) {
        this.gzhOpenid = gzhOpenid;
    }

    public void setHasPwd(String hasPwd) {
        this.hasPwd = hasPwd;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserBalance(double userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserHeadIcourl(String userHeadIcourl) {
        this.userHeadIcourl = userHeadIcourl;
    }

    public void setUserTicket(double userTicket) {
        this.userTicket = userTicket;
    }

    public void setXcxOpenid(String xcxOpenid) {
        this.xcxOpenid = xcxOpenid;
    }

    /**
     * Prints every field by name, including null values as "null", using the getters, so a
     * subclass that overrides a getter changes the output.
     */
    public String toString() {
        return "LoginBean(appOpenid=" + this.getAppOpenid() + ", token=" + this.getToken() + ", random=" + this.getRandom() + ", unionId=" + this.getUnionId() + ", bmgOpenid=" + this.getBmgOpenid() + ", defaultPay=" + this.getDefaultPay() + ", gzhOpenid=" + this.getGzhOpenid() + ", hasPwd=" + this.getHasPwd() + ", isBind=" + this.getIsBind() + ", isGroup=" + this.getIsGroup() + ", nickName=" + this.getNickName() + ", userBalance=" + this.getUserBalance() + ", userHeadIcourl=" + this.getUserHeadIcourl() + ", userTicket=" + this.getUserTicket() + ", xcxOpenid=" + this.getXcxOpenid() + ")";
    }
}
