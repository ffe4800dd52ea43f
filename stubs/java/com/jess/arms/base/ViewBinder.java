// Stands in for ButterKnife.bind (its core artifact is not on the class path): builds the generated _ViewBinding of a screen.
package com.jess.arms.base;

import android.view.View;

import java.lang.reflect.Constructor;

import butterknife.Unbinder;

final class ViewBinder {
    private ViewBinder() {
    }

    /** Finds Target_ViewBinding(Target, View) for the target's class or nearest superclass that has one. */
    static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Constructor<?> constructor;
            try {
                constructor = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader())
                        .getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
