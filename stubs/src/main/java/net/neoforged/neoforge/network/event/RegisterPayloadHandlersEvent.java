// Stand-in for NeoForge.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    // The version is for the game's handshake with a server, which the single-player host skips.
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }
}
