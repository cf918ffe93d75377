package dev.ryanhcode.sable.companion.math;

/** Stand-in for Sable's BoundingBox3i: inclusive block bounds. */
public record BoundingBox3i(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
}
