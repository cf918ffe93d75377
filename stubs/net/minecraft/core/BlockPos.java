package net.minecraft.core;

/** Stand-in for Minecraft's BlockPos: a block cell. */
public class BlockPos {
    /**
     * No equals or hashCode here, unlike Minecraft's value-equal BlockPos.
     */
    public int x, y, z;

    public static BlockPos containing(double x, double y, double z) {
        return new MutableBlockPos().set(x, y, z);
    }

    public int getY() {
        return y;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos set(double x, double y, double z) {
            this.x = (int) Math.floor(x);
            this.y = (int) Math.floor(y);
            this.z = (int) Math.floor(z);
            return this;
        }

        public MutableBlockPos setWithOffset(BlockPos pos, Direction direction) {
            return set(pos.x, pos.y, pos.z).move(direction);
        }

        public MutableBlockPos move(Direction direction) {
            y += direction == Direction.UP ? 1 : -1;
            return this;
        }
    }
}
