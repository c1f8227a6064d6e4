// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent;

/** Creates the @SubComponent views of a container (one view of each field's type) and adds them to it. */
public final class TYUiBizThemeConfig {
    public static void themeBind(Object target) {
        if (!(target instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) target;
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (java.lang.reflect.Field field : cls.getDeclaredFields()) {
                if (field.getAnnotation(SubComponent.class) == null || !View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    View view = (View) field.getType().getConstructor(Context.class).newInstance(container.getContext());
                    view.setId(View.generateViewId());
                    container.addView(view);
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create sub component " + field.getName(), e);
                }
            }
        }
    }
}
