/*
 * Each client tick, it watches the jump key and asks ExtraJumps for an air jump on a fresh press,
 * telling the server with an ExtraJumpPayload when one is granted. Static fields remember the
 * previous tick's key and ground state for the player object being tracked.
 */
package com.gartevel.isolibraries.client;

import com.gartevel.isolibraries.IsoLibraries;
import com.gartevel.isolibraries.movement.ExtraJumps;
import com.gartevel.isolibraries.network.ExtraJumpPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = IsoLibraries.MOD_ID, value = Dist.CLIENT)
public final class ExtraJumpInput {
    private static LocalPlayer tracked;
    private static boolean previousJump;
    private static boolean wasOnGround;

    private ExtraJumpInput() {}

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void tick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // When the client player object changes, the remembered key and ground state are cleared,
        // so a key already held is not counted as a new press.
        if (player != tracked) {
            tracked = player;
            previousJump = false;
            wasOnGround = false;
            if (player != null) {
                ExtraJumps.reset(player);
            }
        }
        if (player == null) {
            return;
        }
        ExtraJumps.track(player);

        boolean jump = minecraft.options.keyJump.isDown();
        // True only on the tick the key goes from up to down, so holding jump spends at most one
        // extra jump.
        boolean edge = jump && !previousJump;
        boolean gameplay = minecraft.screen == null;
        // wasOnGround is last tick's value, so the press that leaves the ground is left to the
        // normal jump; presses while a screen is open are ignored too.
        if (edge && gameplay && !wasOnGround && ExtraJumps.tryJump(player)) {
            PacketDistributor.sendToServer(new ExtraJumpPayload());
        }
        previousJump = jump;
        wasOnGround = player.onGround();
    }
}
