/*
 * Models a node in a nested tree: each AreaBean carries a string, an int and a list c of child
 * AreaBeans, so one root can hold any depth. Equality, hashing and toString all read through the
 * getters and include c, so each walks every nested level.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class AreaBean {
    /**
     * Package-private, unlike n and v, so code in this package can read or replace the children
     * without the setter.
     */
    List<AreaBean> c;
    private String n;
    private int v;

    protected boolean canEqual(Object other) {
        return other instanceof AreaBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AreaBean)) return false;
        final AreaBean other = (AreaBean) o;
        // The other object's canEqual must accept this one too, so a subclass that narrows
        // canEqual never equals a plain AreaBean in either direction.
        if (!other.canEqual(this)) return false;
        final Object this$c = this.getC();
        final Object other$c = other.getC();
        if (this$c == null ? other$c != null : !this$c.equals(other$c)) return false;
        final Object this$n = this.getN();
        final Object other$n = other.getN();
        if (this$n == null ? other$n != null : !this$n.equals(other$n)) return false;
        if (this.getV() != other.getV()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $c = this.getC();
        // A null field adds 43 rather than 0; with c and n null and v at 0 the result runs 1, 102,
        // 6061, then 357599.
        result = result * PRIME + ($c == null ? 43 : $c.hashCode());
        final Object $n = this.getN();
        result = result * PRIME + ($n == null ? 43 : $n.hashCode());
        result = result * PRIME + this.getV();
        return result;
    }

    public List<AreaBean> getC() {
        return this.c;
    }

    public String getN() {
        return this.n;
    }

    public int getV() {
        return this.v;
    }

    public void setC(List<AreaBean> c) {
        this.c = c;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setV(int v) {
        this.v = v;
    }

    public String toString() {
        return "AreaBean(c=" + this.getC() + ", n=" + this.getN() + ", v=" + this.getV() + ")";
    }
}
