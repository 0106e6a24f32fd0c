/*
 * Declares the check metadata that AbstractCheck reads; fail prints name and type as "Name (T)".
 */
package me.frep.vulcan.spigot.check.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed for getAnnotation in the AbstractCheck constructor to see it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CheckInfo {

    String name();

    char type();

    String complexType();

    String description();

    boolean experimental() default false;
}
