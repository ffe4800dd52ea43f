// Stands in for MVPArms (com.jess.arms): argument and state checks with formatted messages.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String messageTemplate, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageTemplate, args));
        }
        return reference;
    }

    public static void checkState(boolean expression, String messageTemplate, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(messageTemplate, args));
        }
    }
}
