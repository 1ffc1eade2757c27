/*
 * Declares a method annotation kept at runtime, with a required tag, a priority defaulting to 0
 * and a confirm flag defaulting to false.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ActionBinding {

    String tag();

    int priority() default 0;

    boolean confirm() default false;
}
