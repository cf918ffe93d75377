package com.ralmeria.aero_player_tilt.client.tilt;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/**
 * Packed light coordinate for a tilted entity, sampled at a single probe point:
 * the tilted eye position. World light is read there first; every client
 * sub-level intersecting the probe then contributes its block light (max-ed in),
 * and its sky light (min-ed in) only when the probe sits in an air cell inside
 * the plot with sub-level geometry below it.
 */
public final class TiltedEntityLight {
    // Upper bound on the number of cells the downward geometry scan visits.
    private static final int MAX_GROUND_SCAN = 512;

    private TiltedEntityLight() {
    }

    /**
     * The world-space probe point: the entity's interpolated eye position moved
     * down to the feet, plus the eye-height offset rotated by the tilt.
     */
    private static Vector3d probePosition(Entity entity, float partialTick, Quaterniond tilt) {
        // Pivot at the feet so the eye-height offset can be rotated by the tilt.
        float eyeHeight = entity.getEyeHeight();
        final Vec3 eye = Sable.HELPER.getEyePositionInterpolated(entity, partialTick);
        // Example: with eye height 1.62 and eye Y 65.62, the pivot sits at Y 64.0.
        Vector3d world = new Vector3d(eye.x, eye.y - eyeHeight, eye.z);
        return world.add(tilt.transform(new Vector3d(0, eyeHeight, 0)));
    }

    public static int compute(Entity entity, float partialTick, Quaterniond tilt) {
        final Level level = entity.level();
        final Vector3d probe = probePosition(entity, partialTick, tilt);
        // BlockPos.containing floors each coordinate, so a probe at Y 64.9 reads cell 64.
        final BlockPos pos = BlockPos.containing(probe.x, probe.y, probe.z);

        int block = level.getBrightness(LightLayer.BLOCK, pos);
        int sky = level.getBrightness(LightLayer.SKY, pos);

        final BlockPos.MutableBlockPos scratch = new BlockPos.MutableBlockPos();
        final Vector3d local = new Vector3d();
        // The query box is the probe cell grown by two blocks, so sub-levels near the probe are
        // also checked.
        for (SubLevel subLevel : Sable.HELPER.getAllIntersecting(level, new BoundingBox3d(pos).expand(2d))) {
            if (subLevel instanceof ClientSubLevel clientSubLevel) {
                // The probe is mapped into the sub-level's local space, and the lookups below read
                // that local cell.
                clientSubLevel.renderPose().transformPositionInverse(probe, local);
                scratch.set(local.x, local.y, local.z);
                Level subLevelLevel = subLevel.getLevel();
                // Block light is max-ed, so the brightest source among the world and all
                // intersecting sub-levels wins.
                block = Math.max(block, subLevelLevel.getBrightness(LightLayer.BLOCK, scratch));

                // Sub-level sky light only counts for an air cell inside the plot
                // with geometry below it; it can only darken the world sky value.
                LevelPlot plot = subLevel.getPlot();
                if (plot != null && plot.contains(local)
                        && subLevelLevel.getBlockState(scratch).isAir()
                        && hasGeometryBelow(subLevelLevel, plot, scratch)) {
                    // Sky light only ever lowers the result, so a sub-level can shade the entity
                    // but never brighten it beyond the world sky value.
                    sky = Math.min(sky, clientSubLevel.scaleSkyLight(subLevelLevel.getBrightness(LightLayer.SKY, scratch)));
                }
            }
        }
        return LightTexture.pack(block, sky);
    }

    /**
     * Whether any non-air block sits in the column starting one block above
     * {@code pos} and going down to the plot's minimum Y, scanning at most
     * {@link #MAX_GROUND_SCAN} cells.
     */
    private static boolean hasGeometryBelow(Level level, LevelPlot plot, BlockPos pos) {
        // The scan starts one cell above the probe, so a block directly overhead also counts as
        // geometry.
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos().setWithOffset(pos, Direction.UP);
        int minY = plot.getBoundingBox().minY();
        // Both bounds end the scan: it stops after 512 cells or once the cursor drops below the
        // plot's minimum Y, whichever comes first.
        for (int i = 0; i < MAX_GROUND_SCAN && cursor.getY() >= minY; i++) {
            if (!level.getBlockState(cursor).isAir()) {
                return true;
            }
            cursor.move(Direction.DOWN);
        }
        return false;
    }
}
