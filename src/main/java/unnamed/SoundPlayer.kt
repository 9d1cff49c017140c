package unnamed

import android.content.SharedPreferences
import android.media.SoundPool

/**
 * The UI navigation sounds, set up once per process by MainActivity.onCreate: a select click on
 * OK (MainActivity.dispatchKeyEvent) and a move tick when focus moves shortly after a D-pad press
 * (StateUpdater). Both follow the "uiSounds" preference and wait for [loaded].
 */
object SoundPlayer : SoundPool.OnLoadCompleteListener {
    @JvmField
    var soundPool: SoundPool? = null

    @JvmField
    var preferences: SharedPreferences? = null

    @JvmField
    var moveSoundId: Int = 0

    @JvmField
    var selectSoundId: Int = 0

    /** Uptime of the last D-pad move key; a focus change plays the tick only within 400 ms of it. */
    @JvmField
    var lastMoveTime: Long = 0L

    /** Uptime of the last tick, which keeps ticks at least 60 ms apart. */
    @JvmField
    var lastPlayedTime: Long = 0L

    /** True once the pool has loaded both sounds. */
    @JvmField
    var loaded: Boolean = false

    private var loadedSounds = 0

    /** Registered on the pool before its two loads start. */
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0 && ++loadedSounds == 2) {
            loaded = true
        }
    }
}
