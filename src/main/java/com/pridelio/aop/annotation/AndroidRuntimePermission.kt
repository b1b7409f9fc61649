package com.pridelio.aop.annotation

/**
 * Marks a method that needs these runtime permissions: [com.pridelio.aop.PermissionAspect] asks for
 * them before the method runs, and runs it only once they are granted.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AndroidRuntimePermission(val value: Array<String>)
