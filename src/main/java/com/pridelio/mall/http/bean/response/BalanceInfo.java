/*
 * Holds one balance or cash-apply record with seventeen fields, including a nested list of
 * CashHistory entries. Instances compare by value over every field, and hashCode mixes the same
 * fields, so the two agree on which records are equal. toString prints every field for logging or
 * debugging. Adding a field means updating equals, hashCode and toString together, or equal
 * records could hash apart or print incompletely.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class BalanceInfo {

    private int cashApplyStatus;
    private String createTime;
    private String reason;

    private String cashApplyAccount;
    /**
     * Stored as given; the getter hands back the same list, so changes a caller makes to it change
     * this record's equality and hash.
     */
    private List<CashHistory> cashApplyLogList;

    private int isAdd;
    private String money;
    private String nickName;
    private String orderNo;
    private String remarks;
    private int type;
    private String typeName;

    private String statusName;

    private String liveName;
    private String userPhone;
    private String qb;
    private String qbScale;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null' and cannot
        // be told apart from the text "null".
        return "BalanceInfo{" +
                "cashApplyStatus=" + cashApplyStatus +
                ", createTime='" + createTime + '\'' +
                ", reason='" + reason + '\'' +
                ", cashApplyAccount='" + cashApplyAccount + '\'' +
                ", cashApplyLogList=" + cashApplyLogList +
                ", isAdd=" + isAdd +
                ", money='" + money + '\'' +
                ", nickName='" + nickName + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", remarks='" + remarks + '\'' +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", liveName='" + liveName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", qb='" + qb + '\'' +
                ", qbScale='" + qbScale + '\'' +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // BalanceInfo, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        BalanceInfo that = (BalanceInfo) o;

        // The three int fields are checked first, so a mismatch there returns false before any
        // string comparison runs.
        if (cashApplyStatus != that.cashApplyStatus) return false;
        if (isAdd != that.isAdd) return false;
        if (type != that.type) return false;
        if (createTime != null ? !createTime.equals(that.createTime) : that.createTime != null)
            return false;
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
        if (cashApplyAccount != null ? !cashApplyAccount.equals(that.cashApplyAccount) : that.cashApplyAccount != null)
            return false;
        // List equality compares elements in order using CashHistory's own equals, so two lists
        // holding the same entries in a different order are unequal.
        if (cashApplyLogList != null ? !cashApplyLogList.equals(that.cashApplyLogList) : that.cashApplyLogList != null)
            return false;
        // money is compared as text, so values such as "1.0" and "1.00" count as different.
        if (money != null ? !money.equals(that.money) : that.money != null) return false;
        if (nickName != null ? !nickName.equals(that.nickName) : that.nickName != null)
            return false;
        if (orderNo != null ? !orderNo.equals(that.orderNo) : that.orderNo != null) return false;
        if (remarks != null ? !remarks.equals(that.remarks) : that.remarks != null) return false;
        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null)
            return false;
        if (statusName != null ? !statusName.equals(that.statusName) : that.statusName != null)
            return false;
        if (liveName != null ? !liveName.equals(that.liveName) : that.liveName != null)
            return false;
        if (userPhone != null ? !userPhone.equals(that.userPhone) : that.userPhone != null)
            return false;
        if (qb != null ? !qb.equals(that.qb) : that.qb != null) return false;
        // The last field returns the comparison directly; two null qbScale values count as equal.
        return qbScale != null ? qbScale.equals(that.qbScale) : that.qbScale == null;
    }

    @Override
    public int hashCode() {
        // Starts from cashApplyStatus and, for each later field, multiplies by 31 and adds that
        // field's hash, with 0 for null. For example, with only cashApplyStatus set to 1 and all
        // else null or 0, the result is 31 raised to the sixteenth power, wrapped by int overflow.
        int result = cashApplyStatus;
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (cashApplyAccount != null ? cashApplyAccount.hashCode() : 0);
        result = 31 * result + (cashApplyLogList != null ? cashApplyLogList.hashCode() : 0);
        result = 31 * result + isAdd;
        result = 31 * result + (money != null ? money.hashCode() : 0);
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        result = 31 * result + (orderNo != null ? orderNo.hashCode() : 0);
        result = 31 * result + (remarks != null ? remarks.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
        result = 31 * result + (liveName != null ? liveName.hashCode() : 0);
        result = 31 * result + (userPhone != null ? userPhone.hashCode() : 0);
        result = 31 * result + (qb != null ? qb.hashCode() : 0);
        result = 31 * result + (qbScale != null ? qbScale.hashCode() : 0);
        return result;
    }

    public int getCashApplyStatus() {
        return cashApplyStatus;
    }

    public void setCashApplyStatus(int cashApplyStatus) {
        this.cashApplyStatus = cashApplyStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCashApplyAccount() {
        return cashApplyAccount;
    }

    public void setCashApplyAccount(String cashApplyAccount) {
        this.cashApplyAccount = cashApplyAccount;
    }

    public List<CashHistory> getCashApplyLogList() {
        return cashApplyLogList;
    }

    /**
     * No copy is made, and null is accepted; equals and hashCode treat a null list as its own
     * value.
     */
    public void setCashApplyLogList(List<CashHistory> cashApplyLogList) {
        this.cashApplyLogList = cashApplyLogList;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getQb() {
        return qb;
    }

    public void setQb(String qb) {
        this.qb = qb;
    }

    public String getQbScale() {
        return qbScale;
    }

    public void setQbScale(String qbScale) {
        this.qbScale = qbScale;
    }

}
