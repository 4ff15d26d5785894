/*
 * Defines an empty client-to-server packet which, once received, runs StatusEffectHandler.action
 * for the sending player with the flag set to true. The packet carries no data, so its type alone
 * identifies it. The handler is bound when the payload-handler registration event reaches the
 * static register method.
 */
package com.gartevel.isolibraries.network;

import com.gartevel.isolibraries.combat.StatusEffectHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = "isolibraries")
public record BleedingSwingPayload() implements CustomPacketPayload {
    public static final Type<BleedingSwingPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("isolibraries", "bleeding_swing"));
    /**
     * Writes no bytes. Decoding always yields this one shared instance, which works because the
     * record has no fields to differ.
     */
    public static final StreamCodec<ByteBuf, BleedingSwingPayload> CODEC = StreamCodec.unit(new BleedingSwingPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The client and server must register the same version string "1". playToServer accepts
        // the packet only in the client-to-server direction. enqueueWork moves the call off the
        // network thread and onto the main server thread before the player is touched.
        event.registrar("1").playToServer(
                TYPE,
                CODEC,
                (payload, context) -> context.enqueueWork(() -> StatusEffectHandler.action(context.player(), true)));
    }
}
