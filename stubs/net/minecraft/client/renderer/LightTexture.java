package net.minecraft.client.renderer;

/** Stand-in for Minecraft's LightTexture: packs block and sky light into one int. */
public final class LightTexture {
    public static int pack(int block, int sky) {
        return block << 4 | sky << 20;
    }
}
