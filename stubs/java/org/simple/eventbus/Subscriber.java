// Stand-in for AndroidEventBus (org.simple.eventbus.Subscriber): marks a method that receives posts
// whose tag and parameter type match.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** Tag the method listens on; a post without a tag uses this default. */
    String tag() default EventBus.DEFAULT_TAG;
}
