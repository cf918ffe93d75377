package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;

import net.minecraft.world.level.Level;

/** Stand-in for Sable's ClientSubLevel: a sub-level drawn at its render pose. */
public record ClientSubLevel(Level getLevel, LevelPlot getPlot, Pose3d renderPose, int skyLightScale) implements SubLevel {
    public int scaleSkyLight(int sky) {
        return sky * skyLightScale / 15;
    }
}
