// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
