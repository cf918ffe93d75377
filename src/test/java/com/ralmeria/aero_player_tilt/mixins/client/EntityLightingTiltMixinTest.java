/*
 * Runs the tilt-lighting handler outside the game: scene builds a world and a rolled sub-level on
 * the shared Sable.HELPER stub, light invokes the handler reflectively with an upright-eye
 * original, and the test edits the scene between packed-light checks.
 */
package com.ralmeria.aero_player_tilt.mixins.client;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.BoundingBox3i;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.Test;

/** Calls the mixin's handler as Mixin would; {@code main(roll)} is the README's start. */
public class EntityLightingTiltMixinTest {
    /**
     * A player at the origin has its upright eye in cell (0, 1, 0), as 1.62 floors to 1.
     */
    private static final BlockPos EYE = BlockPos.containing(0, 1, 0);
    private static final BlockPos FLOOR = BlockPos.containing(0, -1, 0);

    /** A player at the origin on a sub-level rolled about its feet, a lamp in the plot by its head. */
    static Entity scene(double rollDegrees) {
        Level world = new Level();
        world.setLight(LightLayer.BLOCK, EYE, 14);
        world.setLight(LightLayer.SKY, EYE, 15);
        // The eye (0, 1.62, 0) rolled 90 degrees about z is (-1.62, 0, 0), in cell (-2, 0, 0).
        world.setLight(LightLayer.SKY, BlockPos.containing(-2, 0, 0), 13); // the eye rolled 90 degrees
        Level plot = new Level();
        plot.setLight(LightLayer.BLOCK, EYE, 12);
        plot.setLight(LightLayer.SKY, EYE, 15);
        plot.setBlock(FLOOR, new BlockState(false));
        // Inclusive bounds span -2 to 2; sky scale 10 turns sky 15 into 15 * 10 / 15 = 10.
        ClientSubLevel ship = new ClientSubLevel(plot, new LevelPlot(new BoundingBox3i(-2, -1, -2, 2, 2, 2)),
                new Pose3d(new Vector3d(), new Quaterniond().rotateZ(Math.toRadians(rollDegrees))), 10);
        Entity player = new Entity(world, new Vec3(0, 0, 0));
        // HELPER is shared, so earlier scenes' sub-levels stay listed.
        Sable.HELPER.subLevels.add(ship);
        Sable.HELPER.standingOn.put(player, ship);
        return player;
    }

    static int light(Entity entity) throws Exception {
        Method handler = EntityLightingTiltMixin.class.getDeclaredMethod(
                "aeroCamSync$tiltedLight", Entity.class, float.class, Operation.class);
        handler.setAccessible(true);
        // The wrapped call: the stub renderer's light at the upright eye.
        Operation<Integer> original = args -> new EntityRenderer().getPackedLightCoords((Entity) args[0], (float) args[1]);
        // An anonymous subclass gives an instance even if the mixin class is abstract.
        return (int) handler.invoke(new EntityLightingTiltMixin() {
        }, entity, 1f, original);
    }

    public static void main(String[] args) throws Exception {
        int light = light(scene(Double.parseDouble(args[0])));
        System.out.println("block " + (light >> 4 & 15) + ", sky " + (light >> 20 & 15));
    }

    @Test
    public void samplesLightAtTheTiltedEye() throws Exception {
        Entity player = scene(90);
        // On no sub-level, its upright eye in the cell of the player's tilted eye.
        assertEquals(LightTexture.pack(0, 13), light(new Entity(player.level(), new Vec3(-1.5, -1.5, 0))));
        // Block 12 and sky 10 match the plot's light at the eye's cell, its sky 15 scaled to 10.
        assertEquals(LightTexture.pack(12, 10), light(player));
        Sable.HELPER.subLevels.get(0).getLevel().setBlock(FLOOR, new BlockState(true));
        // With the floor air, sky 13 matches the world's sky at the tilted eye's cell.
        assertEquals(LightTexture.pack(12, 13), light(player));
        Sable.HELPER.subLevels.add(new ClientSubLevel(new Level(), null, null, 15));
        // A sub-level with null plot and pose gives the original's upright-eye light, 14 and 15.
        assertEquals(LightTexture.pack(14, 15), light(player));
    }
}
