/*
 * Stand-in for UMeng's UMShareListener (see ShareAction): the type of a share's callback, which
 * every caller leaves null.
 */
package com.umeng.socialize;

public interface UMShareListener {
}
