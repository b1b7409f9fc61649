package com.pridelio.aop;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pridelio.aop.android.PermissionCallBack;
import com.pridelio.aop.android.PermissionUtils;
import com.pridelio.aop.annotation.AndroidRuntimePermission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Runs a method marked with {@link AndroidRuntimePermission} once its permissions are granted: asks
 * for them through {@link PermissionUtils} on behalf of the screen among the method's arguments,
 * and does not run the method when they are refused.
 */
@Aspect
public class PermissionAspect {

    @Around("execution(@com.pridelio.aop.annotation.AndroidRuntimePermission void *(..)) && @annotation(permission)")
    public void checkPermission(final ProceedingJoinPoint joinPoint, AndroidRuntimePermission permission) {
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof FragmentActivity) {
                PermissionUtils.getInstance().checkPermission((Context) arg, new PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        try {
                            joinPoint.proceed();
                        } catch (Throwable e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                }, permission.value());
                return;
            }
        }
        throw new IllegalStateException(joinPoint + " has no FragmentActivity among its arguments");
    }
}
