// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    protected float newDamage;

    /**
     * No damage source or original amount here, while NeoForge's events give both.
     */
    protected LivingDamageEvent(LivingEntity entity, float damage) {
        super(entity);
        newDamage = damage;
    }

    public float getNewDamage() { return newDamage; }

    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity, float damage) { super(entity, damage); }
        public void setNewDamage(float newDamage) { this.newDamage = newDamage; }
    }

    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity, float damage) { super(entity, damage); }
    }
}
