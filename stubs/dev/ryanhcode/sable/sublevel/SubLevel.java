package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.sublevel.plot.LevelPlot;

import net.minecraft.world.level.Level;

/** Stand-in for Sable's SubLevel: blocks kept in a plot of a level. */
public interface SubLevel {
    Level getLevel();

    LevelPlot getPlot();
}
