/*
 * Annotation kept at runtime and allowed only on methods; its two string elements are empty unless
 * set, and carry the designer's default value and editor type.
 */
package com.google.appinventor.components.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a property setter that the designer shows, with its default and editor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DesignerProperty {
  String defaultValue() default "";
  String editorType() default "";
}
