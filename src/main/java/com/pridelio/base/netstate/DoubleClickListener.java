package com.pridelio.base.netstate;

/**
 * Switches a control off while its request is under way, so it can't be sent twice.
 */
public interface DoubleClickListener {

    void onEnabledState(boolean enabled);
}
