// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LocalPlayer extends Player {
    public final Input input = new Input();

    public LocalPlayer(ClientLevel level) { super(level); }

    // Reads the keys into the input before moving.
    @Override
    protected void move() {
        // Only jump is read; the game reads every movement key.
        input.jumping = Minecraft.getInstance().options.keyJump.isDown();
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, input));
        setJumping(input.jumping);
        super.move();
    }
}
