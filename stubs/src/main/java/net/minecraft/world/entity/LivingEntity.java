// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private boolean jumping;
    public float xxa, zza;
    // Read off the world in the game; set here.
    public boolean onLadder, fallFlying;

    protected LivingEntity(Level level) { super(level); }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any effect of the same type, with no event or merge; the game keeps the
        // stronger or longer one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public float getHealth() { return health; }
    /**
     * Capped at a fixed 20, where the game caps at the max health attribute.
     */
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(20.0F, health)); }

    @Override
    public boolean isAlive() { return health > 0.0F; }

    public void heal(float amount) {
        setHealth(health + NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount)).getAmount());
    }

    public boolean hurt(DamageSource source, float amount) {
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, amount)).getNewDamage();
        setHealth(health - damage);
        lastDamageSource = source;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, damage));
        return true;
    }

    public @Nullable DamageSource getLastDamageSource() { return lastDamageSource; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public boolean onClimbable() { return onLadder; }
    public boolean isFallFlying() { return fallFlying; }

    // Jumps off the ground, as the game's travel step does.
    @Override
    protected void move() {
        if (jumping && onGround()) {
            Vec3 v = getDeltaMovement();
            setDeltaMovement(v.x, 0.42D, v.z);
        }
        super.move();
    }
}
