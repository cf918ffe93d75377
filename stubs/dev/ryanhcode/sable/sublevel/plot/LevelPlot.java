package dev.ryanhcode.sable.sublevel.plot;

import dev.ryanhcode.sable.companion.math.BoundingBox3i;

import org.joml.Vector3dc;

/** Stand-in for Sable's LevelPlot: the block bounds a sub-level is kept in. */
public record LevelPlot(BoundingBox3i getBoundingBox) {
    public boolean contains(Vector3dc p) {
        BoundingBox3i b = getBoundingBox;
        return p.x() >= b.minX() && p.y() >= b.minY() && p.z() >= b.minZ()
                && p.x() < b.maxX() + 1 && p.y() < b.maxY() + 1 && p.z() < b.maxZ() + 1;
    }
}
