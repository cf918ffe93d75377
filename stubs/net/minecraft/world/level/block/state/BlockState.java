package net.minecraft.world.level.block.state;

/** Stand-in for Minecraft's BlockState: air or not. */
public record BlockState(boolean isAir) {
}
