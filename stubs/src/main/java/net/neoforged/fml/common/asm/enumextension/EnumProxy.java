// Stand-in for NeoForge.
package net.neoforged.fml.common.asm.enumextension;

import java.lang.reflect.Constructor;

public final class EnumProxy<T> {
    private final Class<T> enumClass;
    private final Object[] parameters;
    private T value;

    public EnumProxy(Class<T> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = parameters;
    }

    // The value that NeoForge's enum extension adds, through the enum's own constructor.
    public synchronized T getValue() {
        if (value == null) {
            try {
                Constructor<?> constructor = enumClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                // Each proxy makes its own instance, not a new constant in values() as NeoForge's
                // extension adds.
                value = enumClass.cast(constructor.newInstance(parameters));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot extend " + enumClass, e);
            }
        }
        return value;
    }
}
