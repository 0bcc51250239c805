/*
 * A qualifier annotation, kept at runtime, that marks fields, parameters and methods so injection
 * can tell apart bindings of the same type.
 */
package com.dalberex.ssds.skeleton.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface LongTimeout {
}
