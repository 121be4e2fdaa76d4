// Stand-in for the game's class of this name (stubs/).
package net.minecraft.advancements;

import java.util.Set;

public record Advancement(Set<String> criteria) {
}
