// Stand-in for NeoForge.
package net.neoforged.fml.event;

// Marks the events that go on a mod's own bus.
public interface IModBusEvent {
}
