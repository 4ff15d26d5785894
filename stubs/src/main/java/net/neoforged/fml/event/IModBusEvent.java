// Stand-in for NeoForge.
package net.neoforged.fml.event;

// Marks the mod bus's events.
public interface IModBusEvent {
}
