/*
 * Defines an empty client-to-server packet which, once received, calls ExtraJumps.tryJump for the
 * sending player. Only its type identifies it, since it holds no fields. The handler is bound when
 * the payload-handler registration event reaches the static register method.
 */
package com.gartevel.isolibraries.network;

import com.gartevel.isolibraries.movement.ExtraJumps;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = "isolibraries")
public record ExtraJumpPayload() implements CustomPacketPayload {
    public static final Type<ExtraJumpPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("isolibraries", "extra_jump"));
    /**
     * A unit codec sends zero bytes and decodes to this single instance.
     */
    public static final StreamCodec<ByteBuf, ExtraJumpPayload> CODEC = StreamCodec.unit(new ExtraJumpPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The version string must match on both sides. The jump attempt is queued onto the server
        // thread instead of running on the network thread.
        event.registrar("1").playToServer(
                TYPE,
                CODEC,
                (payload, context) -> context.enqueueWork(() -> ExtraJumps.tryJump(context.player())));
    }
}
