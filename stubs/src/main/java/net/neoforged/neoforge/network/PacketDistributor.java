// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    // Sends the payload through its codec to the integrated server, which handles it for this client's player.
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Entry<CustomPacketPayload> entry =
                (PayloadRegistrar.Entry<CustomPacketPayload>) PayloadRegistrar.SERVERBOUND.get(payload.type());
        if (entry == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        ByteBuf buffer = Unpooled.buffer();
        entry.codec().encode(buffer, payload);
        entry.handler().handle(entry.codec().decode(buffer), new Context(Minecraft.getInstance().serverPlayer));
    }

    // The server runs the enqueued work on its own thread; here it runs at once.
    private record Context(Player player) implements PayloadRegistrar.IPayloadContext {
        @Override
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
