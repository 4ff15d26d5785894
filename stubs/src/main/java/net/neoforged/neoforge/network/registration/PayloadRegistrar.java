// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;

import java.util.*;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public final class PayloadRegistrar {
    // The server-bound payload types, with codec and handler.
    public static final Map<CustomPacketPayload.Type<?>, Entry<?>> SERVERBOUND = new LinkedHashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
            CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A duplicate type quietly replaces the earlier entry here, while NeoForge throws on
        // registering an id twice.
        SERVERBOUND.put(type, new Entry<>(codec, handler));
        return this;
    }

    public record Entry<T>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public interface IPayloadHandler<T> {
        void handle(T payload, IPayloadContext context);
    }

    public interface IPayloadContext {
        void enqueueWork(Runnable work);

        Player player();
    }
}
