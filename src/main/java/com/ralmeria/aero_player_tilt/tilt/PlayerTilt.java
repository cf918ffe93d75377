package com.ralmeria.aero_player_tilt.tilt;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;

import net.minecraft.world.entity.Entity;

import org.joml.Quaterniond;

/** An entity's render tilt: that of the sub-level it stands on. */
public final class PlayerTilt {
    private PlayerTilt() {
    }

    /** A copy of the render orientation of the sub-level the entity stands on; null on none. */
    public static Quaterniond getRenderOrientation(Entity entity, float partialTick) {
        // Only a ClientSubLevel gives a pose here; any other sub-level, or none, gives null. The
        // copy can be rotated without moving the pose.
        return Sable.HELPER.getTrackingSubLevel(entity) instanceof ClientSubLevel subLevel
                ? new Quaterniond(subLevel.renderPose().orientation()) : null;
    }
}
