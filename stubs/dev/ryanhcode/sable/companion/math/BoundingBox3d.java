package dev.ryanhcode.sable.companion.math;

import net.minecraft.core.BlockPos;

/** Stand-in for Sable's BoundingBox3d: carries nothing, as Sable's stand-in hands back all sub-levels. */
public class BoundingBox3d {
    public BoundingBox3d(BlockPos pos) {
    }

    public BoundingBox3d expand(double by) {
        return this;
    }
}
