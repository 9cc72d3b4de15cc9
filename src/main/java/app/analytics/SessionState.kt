/*
 * Holds process-wide state in a singleton: a session id, sensor fields, device info and two atomic
 * flags. getSessionId creates a random UUID string on its first call and returns that same string
 * afterwards. It returns null while CrashLogger reports this class as crashing or if creating the
 * id throws.
 */
package app.analytics

import android.hardware.SensorManager
import crashguard.CrashLogger
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SessionState {
    @JvmField
    var sessionId: String? = null

    @JvmField
    var sensorManager: SensorManager? = null

    @JvmField
    val sensorListener = SensorListener()

    @JvmField
    var deviceInfo: DeviceInfo? = null

    @Volatile
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val enabledFlag = AtomicBoolean(true)

    @JvmField
    val pendingFlag = AtomicBoolean(false)

    @JvmStatic
    fun getSessionId(): String? {
        if (CrashLogger.isCrashing(SessionState::class.java)) {
            return null
        }

        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId
        } catch (e: Throwable) {
            CrashLogger.handle(SessionState::class.java, e)
            return null
        }
    }
}
