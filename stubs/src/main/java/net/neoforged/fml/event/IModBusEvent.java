// Stand-in for the game's class of this name (stubs/).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
