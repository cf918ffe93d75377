package dev.ryanhcode.sable.companion.math;

import org.joml.Quaterniondc;
import org.joml.Vector3d;
import org.joml.Vector3dc;

/** Stand-in for Sable's Pose3d: places a local point in the world at position + orientation * local. */
public record Pose3d(Vector3dc position, Quaterniondc orientation) {
    public Vector3d transformPositionInverse(Vector3dc world, Vector3d dest) {
        return orientation.transformInverse(world.sub(position, dest));
    }
}
