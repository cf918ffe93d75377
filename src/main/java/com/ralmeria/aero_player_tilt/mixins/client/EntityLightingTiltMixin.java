package com.ralmeria.aero_player_tilt.mixins.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.ralmeria.aero_player_tilt.AcsBridge;
import com.ralmeria.aero_player_tilt.client.tilt.TiltedEntityLight;
import com.ralmeria.aero_player_tilt.tilt.PlayerTilt;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;

import org.joml.Quaterniond;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Re-aims an entity's light sample through its render tilt: when the entity has
 * a render orientation, light is sampled at the tilted eye position via
 * {@link TiltedEntityLight}, run through the ACS bridge's vanilla-eye context.
 * Untilted entities, and any failure in the tilted path, use the original sample.
 */
@Mixin(value = EntityRenderer.class, priority = 1500)
public abstract class EntityLightingTiltMixin {
    @WrapMethod(method = "getPackedLightCoords")
    private int aeroCamSync$tiltedLight(
            Entity entity,
            float partialTick,
            Operation<Integer> original
    ) {
        Quaterniond tilt = PlayerTilt.getRenderOrientation(entity, partialTick);
        // A null orientation means the entity has no tilt this frame.
        if (tilt == null) {
            // Not tilted this frame: keep the vanilla sample.
            return original.call(entity, partialTick);
        }
        try {
            // The light computation runs inside the bridge's vanilla-eye context, so the eye
            // position it reads comes from that context.
            return AcsBridge.ACS.withVanillaEye(() -> TiltedEntityLight.compute(entity, partialTick, tilt));
        } catch (Throwable ignored) {
            // Degrade to the vanilla sample.
            return original.call(entity, partialTick);
        }
    }
}
