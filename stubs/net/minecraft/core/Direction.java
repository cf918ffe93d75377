package net.minecraft.core;

/** Stand-in for Minecraft's Direction: the two vertical ones. */
public enum Direction {
    /**
     * Only two of Minecraft's six directions.
     */
    UP, DOWN
}
