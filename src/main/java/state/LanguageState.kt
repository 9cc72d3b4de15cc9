package state

import app.language.DeviceLanguageEntity

/**
 * What the language screen shows: nothing yet, the stored languages, or the list after a change.
 */
sealed class LanguageState {
    object Empty : LanguageState()

    data class Loaded(val data: List<DeviceLanguageEntity>) : LanguageState()

    data class Updated(val data: List<DeviceLanguageEntity>) : LanguageState()
}
