// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    String getRegisteredName();

    default boolean is(Holder<T> other) {
        return this == other;
    }

    static <T> Holder<T> direct(String id, T value) {
        return new Direct<>(value, id);
    }

    record Direct<T>(T value, String getRegisteredName) implements Holder<T> {
    }
}
