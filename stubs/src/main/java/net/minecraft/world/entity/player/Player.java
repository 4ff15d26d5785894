// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public boolean spectator;

    protected Player(Level level) { super(level); }
    public Abilities getAbilities() { return abilities; }

    @Override
    public boolean isSpectator() { return spectator; }

    @Override
    public void tick() {
        super.tick();
        // Only Post is posted; the game also posts PlayerTickEvent.Pre before the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public static final class Abilities {
        public boolean flying;
    }
}
