package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;

/** Stand-in for Minecraft's EntityRenderer: light sampled at the upright eye. */
public class EntityRenderer {
    /**
     * Ignores partialTick and fire; Minecraft uses both.
     */
    public int getPackedLightCoords(Entity entity, float partialTick) {
        BlockPos eye = BlockPos.containing(entity.position.x, entity.position.y + entity.getEyeHeight(), entity.position.z);
        return LightTexture.pack(entity.level().getBrightness(LightLayer.BLOCK, eye), entity.level().getBrightness(LightLayer.SKY, eye));
    }
}
