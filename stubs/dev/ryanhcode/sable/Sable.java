package dev.ryanhcode.sable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Sable's helper: a scene adds sub-levels and says which one an entity stands on. */
public final class Sable {
    public static final Sable HELPER = new Sable();

    public final List<SubLevel> subLevels = new ArrayList<>();
    public final HashMap<Entity, SubLevel> standingOn = new HashMap<>();

    public Vec3 getEyePositionInterpolated(Entity entity, float partialTick) {
        return new Vec3(entity.position.x, entity.position.y + entity.getEyeHeight(), entity.position.z);
    }

    public List<SubLevel> getAllIntersecting(Level level, BoundingBox3d box) {
        return subLevels;
    }

    public SubLevel getTrackingSubLevel(Entity entity) {
        return standingOn.get(entity);
    }
}
