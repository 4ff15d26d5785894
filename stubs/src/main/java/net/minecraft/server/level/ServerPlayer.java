// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    public @Nullable MenuProvider openedMenu;

    public ServerPlayer(ServerLevel level) { super(level); }

    public void openMenu(MenuProvider menu) { openedMenu = menu; }

    // Its position comes from its client's move packets, not from its own motion.
    @Override
    protected void move() {}
}
