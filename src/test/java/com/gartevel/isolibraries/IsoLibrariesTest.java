package com.gartevel.isolibraries;

import static com.gartevel.isolibraries.registry.SharedEffects.*;
import static com.gartevel.isolibraries.registry.StatusParticles.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gartevel.isolibraries.block.TinkerTableBlock;
import com.gartevel.isolibraries.cooldown.CooldownManager;
import com.gartevel.isolibraries.movement.*;
import com.gartevel.isolibraries.network.*;
import com.gartevel.isolibraries.rarity.*;
import com.gartevel.isolibraries.registry.*;
import com.gartevel.isolibraries.state.TickMarker;
import com.gartevel.isolibraries.tooltip.TooltipText;

import java.util.*;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.*;

/**
 * Registries, the event bus and JUMPERS are shared by every test. Tests that swap a static (the
 * clock, the entity factory) set it back before they end.
 */
class IsoLibrariesTest {
    static final BlockState STONE = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
    // Players that a listener gives two extra jumps.
    static final Set<Player> JUMPERS = new HashSet<>();
    final ServerLevel level = new ServerLevel();
    final Minecraft minecraft = Minecraft.getInstance();

    @BeforeAll
    static void load() throws Exception {
        // Runs once for all tests, since the registries it fills are static.
        ModLoader.load();
        NeoForge.EVENT_BUS.addListener(ExtraJumpCapacityEvent.class, event -> {
            if (JUMPERS.contains(event.player())) {
                // The tests expect these players to end up with two jumps, so the -3 must not cut
                // the 2 already added.
                event.add(2);
                event.add(-3);
            }
        });
    }

    /**
     * Each effect lasts 200 ticks. The entity comes back so calls can nest.
     */
    static <T extends LivingEntity> T with(T entity, Holder<MobEffect> effect, int amplifier) {
        entity.addEffect(new MobEffectInstance(effect, 200, amplifier));
        return entity;
    }

    static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    /**
     * Names each sent particle with its count, e.g. "blood2". Any other type, such as the jump's
     * cloud, reads as "cloud".
     */
    static List<String> sent(ServerLevel level) {
        return level.sentParticles.stream().map(p -> (p.type() == BLOOD.get() ? "blood"
                : p.type() == STAR.get() ? "star" : p.type() == GLINT.get() ? "glint"
                : "cloud") + p.count()).toList();
    }

    @Test
    void loadingRegistersEveryEntryPayloadParticleProviderAndSubscriber() {
        List<String> ids = new ArrayList<>();
        RegistryAccess.INSTANCE.registries().forEach(registry -> registry.keySet()
                .forEach(id -> ids.add(registry.key().location().path() + " " + id)));
        assertTrue(ids.containsAll(List.of("block isosaccessories:trinket_table", "item isosaccessories:trinket_table",
                "creative_mode_tab isolibraries:materials_blocks", "mob_effect isosweaponary:bleeding",
                "mob_effect isosweaponary:crystallized", "mob_effect isosweaponary:stun",
                "particle_type isolibraries:blood", "particle_type isolibraries:star",
                "particle_type isolibraries:glint")), ids::toString);
        // Exactly these two payloads go from client to server. A new one must be added here.
        assertEquals(Set.of(BleedingSwingPayload.TYPE, ExtraJumpPayload.TYPE), PayloadRegistrar.SERVERBOUND.keySet());
        minecraft.level = new ClientLevel();
        for (var type : List.of(BLOOD, STAR, GLINT)) {
            assertNotNull(minecraft.particleEngine.createParticle(type.get(), 0, 9, 0, 0, 0, 0));
        }
        // The mod-bus subscribers gave the payloads and providers; this one is on the game's bus.
        LocalPlayer player = with(new LocalPlayer(minecraft.level), STUN, 0);
        // Stun gives 0.92 of the FOV passed in.
        assertEquals(0.92F, post(new ComputeFovModifierEvent(player, 1.0F)).getNewFovModifier());
    }

    @Test
    void bleedingSlowsHealingButNeverTurnsItIntoHarm() {
        ServerPlayer light = with(new ServerPlayer(level), BLEEDING, 1);
        ServerPlayer heavy = with(new ServerPlayer(level), BLEEDING, 12);
        light.setHealth(10);
        heavy.setHealth(10);
        light.heal(5);
        heavy.heal(5);
        // Amplifier 1 heals 4 of 5. Amplifier 12 cuts the heal to nothing but not below, so health
        // stays at 10.
        assertEquals(List.of(14.0F, 10.0F), List.of(light.getHealth(), heavy.getHealth()));
    }

    @Test
    void bleedingHurtsOncePerTickForEachKindOfAction() {
        ServerPlayer player = with(new ServerPlayer(level), BLEEDING, 0);
        post(new AttackEntityEvent(player));
        assertEquals(18, player.getHealth());
        post(new LeftClickBlock(player, LeftClickBlock.Action.START));
        post(new RightClickBlock(player));
        post(new EntityInteract(player));
        // Amplifier 0 costs 2 per hurt. The attack took 20 to 18, and the three actions after it
        // cost only 2 in all, not 6.
        assertEquals(16, player.getHealth());
        // A new game tick lets actions hurt again.
        level.tick();
        post(new LeftClickBlock(player, LeftClickBlock.Action.STOP));
        post(new RightClickItem(player, ItemStack.EMPTY));
        // A released click and a use with an empty hand cost nothing.
        assertEquals(16, player.getHealth());
        post(new LeftClickBlock(player, LeftClickBlock.Action.START));
        post(new RightClickItem(player, new ItemStack(SharedTableBlocks.TINKER_TABLE_ITEM.get())));
        level.tick();
        post(new EntityInteractSpecific(player));
        // 16 to 14 to 12 in the second tick, then 10 in the third.
        assertEquals(10, player.getHealth());
    }

    @Test
    void bleedingSparesClientsAndCancelsTheActionThatKills() {
        LocalPlayer client = with(new LocalPlayer(new ClientLevel()), BLEEDING, 0);
        post(new AttackEntityEvent(client));
        ServerPlayer player = with(new ServerPlayer(level), BLEEDING, 0);
        // At full health the hurt is taken and the action goes on.
        assertFalse(post(new AttackEntityEvent(player)).isCanceled());
        player.setHealth(2);
        // At 2 health the hurt kills, and the action that caused it is cancelled.
        assertTrue(post(new RightClickBlock(player)).isCanceled());
        // The client player keeps its 20; only the server player bleeds.
        assertEquals(List.of(20.0F, 0.0F), List.of(client.getHealth(), player.getHealth()));
    }

    @Test
    void anEmptySwingOfABleedingClientHurtsItsServerPlayerUnlessStunned() {
        ServerPlayer player = with(new ServerPlayer(level), BLEEDING, 0);
        // The empty swing is seen only on the client, so the hurt lands on this server player.
        minecraft.serverPlayer = player;
        LocalPlayer client = with(new LocalPlayer(new ClientLevel()), BLEEDING, 0);
        post(new LeftClickEmpty(client));
        // A new tick, so the once-per-tick rule can't be what spares the stunned second swing.
        level.tick();
        post(new LeftClickEmpty(with(client, STUN, 0)));
        assertEquals(18, player.getHealth());
    }

    @Test
    void crystallizedTakesMoreDamageAndBurstsIntoGlints() {
        // With amplifier 4 a hit of 10 leaves 8 health, and one burst of 12 glints is sent.
        Mob mob = with(new Mob(level) {}, CRYSTALLIZED, 4);
        mob.hurt(new DamageSource(null), 10);
        assertEquals(8, mob.getHealth(), 1e-4);
        assertEquals(List.of("glint12"), sent(level));
    }

    @Test
    void stunCancelsActionsAndHoldsEntitiesInPlace() {
        ServerPlayer player = with(with(new ServerPlayer(level), STUN, 0), BLEEDING, 0);
        for (Event event : List.of(new AttackEntityEvent(player), new LeftClickBlock(player, LeftClickBlock.Action.START),
                new RightClickBlock(player), new RightClickItem(player, ItemStack.EMPTY), new EntityInteract(player),
                new EntityInteractSpecific(player))) {
            assertTrue(((ICancellableEvent) post(event)).isCanceled());
        }
        // Every kind of action was cancelled, and health stays at 20, so a cancelled action costs
        // no blood.
        assertEquals(20, player.getHealth());

        // Ground under the mob, so a Y still at 0 shows the jump was held back.
        level.setBlockAndUpdate(new BlockPos(0, -1, 0), STONE);
        Mob mob = with(new Mob(level) {}, STUN, 0);
        mob.setDeltaMovement(0.3, 0.5, 0.3);
        mob.setSprinting(true);
        mob.xxa = 1;
        mob.getNavigation().moveTo(5, 0, 5, 1);
        mob.tick();
        mob.setJumping(true);
        mob.tick();
        // One tick with motion, sprint, strafe and a path set, then one with a jump: all are
        // cleared.
        assertEquals(List.of(0.0, 0.0, 0.0, 0.0F, true), List.of(mob.getX(), mob.getY(), mob.getDeltaMovement().x,
                mob.xxa, mob.getNavigation().isDone()));
        assertFalse(mob.isSprinting());
        // -1 with the total-multiply operation scales speed and jump strength by 1 - 1 = 0.
        assertEquals(List.of(-1.0, -1.0), List.of(STUN.get().getAttributeModifiers().get(Attributes.MOVEMENT_SPEED)
                .amount(), STUN.get().getAttributeModifiers().get(Attributes.JUMP_STRENGTH).amount()));

        LocalPlayer client = with(new LocalPlayer(new ClientLevel()), STUN, 0);
        Input input = client.input;
        input.forwardImpulse = 1;
        input.jumping = true;
        post(new MovementInputUpdateEvent(client, input));
        // On the client the key input itself is zeroed.
        assertEquals(List.of(0.0F, false), List.of(input.forwardImpulse, input.jumping));
    }

    @Test
    void statusedEntitiesSendTheirParticlesOnTheirTicksWhileAlive() {
        Mob mob = with(with(with(new Mob(level) {}, BLEEDING, 0), STUN, 0), CRYSTALLIZED, 14);
        for (int i = 0; i < 4; i++) {
            mob.tick();
        }
        // Four ticks give six single stars, one pair of blood and one burst of four glints, in
        // this order.
        assertEquals(List.of("star1", "star1", "star1", "blood2", "star1", "star1", "star1", "glint4"), sent(level));
        level.sentParticles.clear();
        mob.setHealth(0);
        mob.tick();
        mob.tick();
        // A dead mob sends nothing, even while it still ticks.
        assertEquals(List.of(), sent(level));
    }

    @Test
    void statusParticlesLiveAsTheirKindDoes() {
        minecraft.level = new ClientLevel();
        // Stone under the blood, which starts at 1.5, so it can land.
        minecraft.level.setBlockAndUpdate(new BlockPos(0, 0, 0), STONE);
        ParticleEngine engine = minecraft.particleEngine;
        TextureSheetParticle blood = engine.createParticle(BLOOD.get(), 0, 1.5, 0, 0, 0, 0);
        TextureSheetParticle star = engine.createParticle(STAR.get(), 0, 1.5, 0, 0, 0, 0);
        TextureSheetParticle glint = engine.createParticle(GLINT.get(), 0, 5, 0, 0, 0, 0);
        // Blood is red 0.8 with light 0 here. Stars and glints are full-bright (0xF000F0).
        assertEquals(List.of(0.8F, 0, 0xF000F0, 0xF000F0), List.of(blood.rCol, blood.getLightColor(0),
                star.getLightColor(0), glint.getLightColor(0)));
        for (int i = 0; i < 13; i++) {
            // A star lives 4 ticks.
            assertEquals(i < 4, star.isAlive());
            engine.tick();
        }
        // After 13 ticks the blood is dead and on the ground. The glint still lives and fades
        // linearly over 18 ticks: alpha 1 - 13/18 ≈ 0.28.
        assertEquals(List.of(false, true, true, 1 - 13 / 18F), List.of(blood.isAlive(), blood.onGround, glint.isAlive(),
                glint.alpha));
    }

    /**
     * Each value is one client tick with the jump key down or up.
     */
    void press(boolean... keys) {
        for (boolean down : keys) {
            minecraft.options.keyJump.setDown(down);
            minecraft.tick();
        }
    }

    @Test
    void twoExtraJumpsAreSpentInTheAirThenRefusedAndComeBackOnLanding() {
        minecraft.level = new ClientLevel();
        minecraft.level.setBlockAndUpdate(new BlockPos(0, -1, 0), STONE);
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.serverPlayer = new ServerPlayer(level);
        minecraft.level.addFreshEntity(minecraft.player);
        level.addFreshEntity(minecraft.serverPlayer);
        // Both sides ask for the capacity, so both players need the listener's jumps.
        JUMPERS.addAll(List.of(minecraft.player, minecraft.serverPlayer));
        // Stand, jump from the ground, jump in the air and hold the key, then press it twice more.
        press(false, true, false, true, true);
        // Holding the key spent nothing more, so one of two jumps is left.
        assertEquals(1, ExtraJumps.remaining(minecraft.serverPlayer));
        // Release, press (the last jump), release, press (refused), release.
        press(false, true, false, true, false);
        assertEquals(0, ExtraJumps.remaining(minecraft.serverPlayer));
        // One cloud of 14 and one breeze jump sound for each jump spent, none for the refused
        // press.
        assertEquals(List.of("cloud14", "cloud14"), sent(level));
        assertEquals(List.of(SoundEvents.BREEZE_JUMP, SoundEvents.BREEZE_JUMP), level.playedSounds);
        // Tick until the player lands, at most 100 ticks. Landing restores both jumps.
        for (int i = 0; i < 100 && !minecraft.player.onGround(); i++) {
            minecraft.tick();
        }
        assertEquals(2, ExtraJumps.remaining(minecraft.serverPlayer));
    }

    @Test
    void onlyARiseFromTheGroundArmsJumpsSpentOnceATickUntilBlocked() {
        ServerPlayer player = new ServerPlayer(level);
        JUMPERS.add(player);
        step(player, true, 0);
        // Ground at 0, then air at -1, is a fall, which doesn't arm jumps.
        step(player, false, -1);
        assertFalse(ExtraJumps.tryJump(player));
        step(player, true, -1);
        // Ground, then air higher up, is a rise, which does.
        step(player, false, 0);
        assertTrue(ExtraJumps.tryJump(player));
        // Only one jump per game tick.
        assertFalse(ExtraJumps.tryJump(player));
        // The player was never added to the level, so this tick only moves game time on.
        level.tick();
        assertTrue(ExtraJumps.tryJump(player));
        player.inWater = true;
        player.tick();
        player.inWater = false;
        // A tick in water refills the jumps but disarms them until the next rise.
        assertEquals(List.of(2, false), List.of(ExtraJumps.remaining(player), ExtraJumps.tryJump(player)));
        // Without a listener a player has no extra jumps.
        assertEquals(0, ExtraJumps.capacity(new ServerPlayer(level)));
    }

    // A server player's tick after its client moved it.
    static void step(ServerPlayer player, boolean onGround, double y) {
        player.setOnGround(onGround);
        player.setPos(0, y, 0);
        player.tick();
    }

    /**
     * Posts with border colours 1 and 2, which come back unchanged when the stack's rarity isn't
     * one of the iso ones.
     */
    static List<Integer> borders(ItemStack stack) {
        var color = post(new RenderTooltipEvent.Color(stack, 1, 2));
        return List.of(color.getBorderStart(), color.getBorderEnd());
    }

    static ItemStack stack(Rarity rarity) {
        return new ItemStack(new Item(new Item.Properties().rarity(rarity)));
    }

    @Test
    void isoRaritiesAreNewAndColourTheirNamesAndTooltips() {
        // Seven distinct values, so the three iso rarities are new ones, not aliases of the
        // vanilla four.
        assertEquals(7, new HashSet<>(List.of(Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE, Rarity.EPIC,
                IsoRarities.LEGENDARY, IsoRarities.MYTHIC, IsoRarities.RELIC)).size());
        Component name = IsoRarity.RELIC.getDisplayName();
        assertEquals(List.of("rarity.isolibraries.relic", 0xFF5555, 0xAA00FF), List.of(name.getString(),
                name.getStyle().getColor().getValue(),
                IsoRarities.MYTHIC.getStyleModifier().apply(Style.EMPTY).getColor().getValue()));

        // Fixes the clock so the animated mythic colour is the same every run.
        Util.timeSource = () -> 0L;
        List<Component> lines = new ArrayList<>(List.of(Component.literal("Crown").withStyle(s -> s.withBold(true))));
        post(new ItemTooltipEvent(stack(IsoRarities.MYTHIC), lines));
        post(new ItemTooltipEvent(stack(Rarity.EPIC), lines));
        post(new ItemTooltipEvent(stack(IsoRarities.RELIC), new ArrayList<>()));
        // The mythic tooltip recoloured the name and dropped its bold. The epic one left it as it
        // was, and a relic with no lines passed without error.
        assertEquals(List.of(0xC133FF, false), List.of(lines.get(0).getStyle().getColor().getValue(),
                lines.get(0).getStyle().isBold()));
        // Alpha 0x88 on the start border, 0x55 on the end.
        assertEquals(List.of(0x88C133FF, 0x556800AF), borders(stack(IsoRarities.MYTHIC)));
        Util.timeSource = () -> 1_000_000_000L;
        // One second later the mythic borders have moved on.
        assertNotEquals(List.of(0x88C133FF, 0x556800AF), borders(stack(IsoRarities.MYTHIC)));
        assertEquals(List.of(0x88FFAA00, 0x559A5200), borders(stack(IsoRarities.LEGENDARY)));
        // Puts the real clock back, since Util.timeSource is static and shared.
        Util.timeSource = System::nanoTime;
        // Vanilla rarities and the empty stack keep the borders passed in.
        assertEquals(List.of(1, 2), borders(stack(Rarity.EPIC)));
        assertEquals(List.of(1, 2), borders(ItemStack.EMPTY));
    }

    @Test
    void theTrinketTableOpensTheMenuOfTheEntityThatASiblingModHandsIn() {
        CreativeModeTab tab = SharedCreativeTabs.MATERIALS_BLOCKS.get();
        Item item = SharedTableBlocks.TINKER_TABLE_ITEM.get();
        // The table item is the tab's icon and its first entry.
        assertEquals(List.of(item, item), List.of(tab.getIconItem().getItem(), tab.getDisplayItems().get(0).getItem()));

        ServerPlayer player = new ServerPlayer(level);
        BlockState table = SharedTableBlocks.TINKER_TABLE.get().defaultBlockState();
        BlockHitResult hit = new BlockHitResult(new BlockPos(0, 0, 0));
        level.setBlockAndUpdate(hit.getBlockPos(), table);
        // With no factory there is no block entity: the server consumes the use and opens nothing.
        assertEquals(InteractionResult.CONSUME, table.useWithoutItem(level, player, hit));
        assertNull(player.openedMenu);

        class Menu extends BlockEntity implements MenuProvider {}
        TinkerTableBlock.setEntityFactory((pos, state) -> new Menu());
        // The factory is used when the block is placed, so the table is placed again.
        level.setBlockAndUpdate(hit.getBlockPos(), table);
        table.useWithoutItem(level, player, hit);
        assertSame(level.getBlockEntity(hit.getBlockPos()), assertInstanceOf(Menu.class, player.openedMenu));
        // A client level gets SUCCESS where a server one got CONSUME.
        assertEquals(InteractionResult.SUCCESS, table.useWithoutItem(new ClientLevel(), player, hit));
        // The factory is static and would carry into other tests.
        TinkerTableBlock.setEntityFactory(null);
    }

    @Test
    void helpersCountGameTimeWriteTooltipsAndFeelTheWorld() {
        ServerPlayer player = new ServerPlayer(level);
        level.tick();
        CooldownManager.start(player, "cooldown", 10);
        TickMarker.mark(player, "hit");
        level.tick();
        level.tick();
        // Two ticks after starting 10, 8 are left. The mark is within 2 ticks but not within 1.
        assertEquals(List.of(8L, true, false), List.of(CooldownManager.getRemainingTicks(player, "cooldown"),
                TickMarker.isRecent(player, "hit", 2), TickMarker.isRecent(player, "hit", 1)));
        assertFalse(CooldownManager.isReady(player, "cooldown"));
        CooldownManager.clear(player, "cooldown");
        TickMarker.clear(player, "hit");
        // Cleared entries read as ready and never recent.
        assertTrue(CooldownManager.isReady(player, "cooldown") && !TickMarker.isRecent(player, "hit", 9));
        MutableComponent bullet = TooltipText.bullet(Component.literal("Sharp"));
        // Bullet lines are grey and the effect header is gold.
        assertEquals(List.of("• Sharp", 0xAAAAAA, 0xFFAA00), List.of(bullet.getString(),
                bullet.getStyle().getColor().getValue(), TooltipText.effectHeader(bullet).getStyle().getColor().getValue()));

        level.setBlockAndUpdate(new BlockPos(0, -1, 0), STONE);
        level.setBlockAndUpdate(new BlockPos(0, 2, 0), STONE);
        player.setPos(0.5, 0, 0.5);
        // The floor at -1 and the ceiling at 2 don't count as walls, whether the player rests on
        // the floor or is lifted by 0.2.
        assertFalse(MovementCollision.isTouchingWall(player) || MovementConditions.blockedByFluid(player));
        player.setPos(0.5, 0.2, 0.5);
        assertFalse(MovementCollision.isTouchingWall(player));
        player.setPos(0.65, 0.2, 0.5);
        player.inLava = true;
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), STONE);
        // The block beside the player at x 1 counts as a wall even with the player at 0.65. Lava
        // blocks the move.
        assertTrue(MovementCollision.isTouchingWall(player) && MovementConditions.blockedByFluid(player));
    }
}
