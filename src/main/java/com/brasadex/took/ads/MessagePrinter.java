package com.brasadex.took.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Prints a message as its simple class name and its public fields, e.g. {@code Name { value: 5 }}.
 */
public class MessagePrinter {

    public static String print(ProtoMessage message) {
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName()).append(" {");
        for (Field field : message.getClass().getFields()) {
            // Static fields and ProtoMessage's own size bookkeeping are not message fields.
            if (Modifier.isStatic(field.getModifiers()) || field.getDeclaringClass() == ProtoMessage.class) {
                continue;
            }
            try {
                text.append(' ').append(field.getName()).append(": ").append(field.get(message));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.append(" }").toString();
    }
}
