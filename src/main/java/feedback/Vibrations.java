package feedback;

import android.os.VibrationEffect;

/**
 * The buzz of a tap on a closed market.
 */
public final class Vibrations {
    public static VibrationEffect getVibrationEffect() {
        return VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
