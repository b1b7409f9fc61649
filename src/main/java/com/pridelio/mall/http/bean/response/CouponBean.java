/*
 * Coupon record that Android can pass between components by writing its fields to a Parcel and
 * rebuilding them through CREATOR. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, since a Parcel is read back in sequence.
 */
package com.pridelio.mall.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {

    public int amount;// 优惠券可使用数量
    public int couponType;// 优惠券类型
    public double discountAmount;// 优惠金额
    public String endTime;// 结束时间
    public int id;// 优惠券ID
    public double limitAmount;// 使用门槛
    public int liveTime;// 优惠券有效天数
    public String startTime;// 开始时间
    public String title;// 标题
    public int useGoodsType;// 使用商品范围
    public boolean isCheck = false;


    public CouponBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor; swapping two lines
        // would read each value into the wrong field.
        dest.writeInt(this.amount);
        dest.writeInt(this.couponType);
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.endTime);
        dest.writeInt(this.id);
        dest.writeDouble(this.limitAmount);
        dest.writeInt(this.liveTime);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
        dest.writeInt(this.useGoodsType);
        // Parcel has no boolean write here, so isCheck travels as one byte, and any nonzero byte
        // reads back as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected CouponBean(Parcel in) {
        this.amount = in.readInt();
        this.couponType = in.readInt();
        this.discountAmount = in.readDouble();
        this.endTime = in.readString();
        this.id = in.readInt();
        this.limitAmount = in.readDouble();
        this.liveTime = in.readInt();
        this.startTime = in.readString();
        this.title = in.readString();
        this.useGoodsType = in.readInt();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a CouponBean from a Parcel or to allocate a
     * typed array of them.
     */
    public static final Parcelable.Creator<CouponBean> CREATOR = new Parcelable.Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
