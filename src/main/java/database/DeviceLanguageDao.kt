package database

import app.language.DeviceLanguageEntity

/**
 * The languages offered on the device, in table DEVICE_LANGUAGE; one of them is selected.
 */
interface DeviceLanguageDao {
    fun countLanguages(): Int

    fun getAll(): List<DeviceLanguageEntity>

    fun insertAll(languages: List<DeviceLanguageEntity>)

    fun update(language: DeviceLanguageEntity)
}
