// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    // To the integrated server, through the payload's codec.
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Entry<CustomPacketPayload> entry =
                (PayloadRegistrar.Entry<CustomPacketPayload>) PayloadRegistrar.SERVERBOUND.get(payload.type());
        ByteBuf buffer = Unpooled.buffer();
        entry.codec().encode(buffer, payload);
        // Handled at once on this thread, where the game queues it through the connection to the
        // server.
        entry.handler().handle(entry.codec().decode(buffer), new Context(Minecraft.getInstance().serverPlayer));
    }

    // The server thread's work runs at once here.
    private record Context(Player player) implements PayloadRegistrar.IPayloadContext {
        @Override
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
