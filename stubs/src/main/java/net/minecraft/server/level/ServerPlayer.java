// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    public @Nullable MenuProvider openedMenu;

    public ServerPlayer(ServerLevel level) { super(level); }
    /**
     * Only records the menu, unlike the game's, which opens the container and returns an
     * OptionalInt.
     */
    public void openMenu(MenuProvider menu) { openedMenu = menu; }

    // Its client's move packets place it.
    @Override
    protected void move() {}
}
