package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level: light and blocks set by a scene; unset cells are dark air. */
public class Level {
    private final HashMap<List<Object>, Object> cells = new HashMap<>();

    public void setLight(LightLayer layer, BlockPos pos, int light) {
        cells.put(List.of(layer, pos.x, pos.y, pos.z), light);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        cells.put(List.of(pos.x, pos.y, pos.z), state);
    }

    /**
     * Only scene-set values, else 0; Minecraft reads its light engine.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        return (int) cells.getOrDefault(List.of(layer, pos.x, pos.y, pos.z), 0);
    }

    public BlockState getBlockState(BlockPos pos) {
        return (BlockState) cells.getOrDefault(List.of(pos.x, pos.y, pos.z), new BlockState(true));
    }
}
