// Stand-in for Forge: a registry entry, there once its register has fired.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final String name;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String name, Supplier<? extends T> supplier) {
        this.name = name;
        this.supplier = supplier;
    }

    void fill() { value = supplier.get(); }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + name);
        return value;
    }
}
