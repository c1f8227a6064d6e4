// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.basecontainer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SubComponent {
    String key();
}
