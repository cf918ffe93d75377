package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Entity, its position at the feet. */
public class Entity {
    private final Level level;
    public final Vec3 position;

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level level() {
        return level;
    }

    /**
     * 1.62 always; Minecraft's varies by entity, pose.
     */
    public float getEyeHeight() {
        return 1.62f;
    }
}
