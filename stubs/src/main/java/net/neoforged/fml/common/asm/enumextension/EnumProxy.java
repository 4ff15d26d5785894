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

    // NeoForge's enum extension adds one value, made from these parameters, when the enum loads.
    public synchronized T getValue() {
        if (value == null) {
            try {
                for (Constructor<?> constructor : enumClass.getDeclaredConstructors()) {
                    if (constructor.getParameterCount() == parameters.length) {
                        constructor.setAccessible(true);
                        value = enumClass.cast(constructor.newInstance(parameters));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot extend " + enumClass, e);
            }
        }
        return value;
    }
}
