package com.ralmeria.aero_player_tilt;

import java.util.function.Supplier;

/**
 * Bridge to the camera sync's eye. No camera sync in this mod moves the eye, so the
 * vanilla eye is the entity's own and work run through it simply runs.
 */
public enum AcsBridge {
    ACS;

    /**
     * Runs the work directly and returns its result; no eye is swapped.
     */
    public <T> T withVanillaEye(Supplier<T> work) {
        return work.get();
    }
}
