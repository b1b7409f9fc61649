package com.pridelio.aop.annotation

/**
 * Marks a method that needs these runtime permissions: an AspectJ aspect asks for them before the
 * method runs. This build weaves no aspects, so here it only marks.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AndroidRuntimePermission(val value: Array<String>)
