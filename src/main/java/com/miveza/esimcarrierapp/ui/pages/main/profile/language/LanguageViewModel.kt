/*
 * Keeps the device's chosen language and the server's translations in local storage, and gives
 * language lists to the UI through languageState. Each read of _languages loads the device
 * languages from deviceLanguageDAO, and adds three defaults first when the table is empty. getInfo
 * compares the server's languageVersion with the stored one and refetches translations when they
 * differ or none are stored. updateUserInfoAndESimData sends the current language while refreshing
 * current and expired bundles into eSimDAO, then calls onFinish.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody
import com.miveza.esimcarrierapp.domain.use_case.bundles.UserBundleUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.execute
import com.miveza.esimcarrierapp.domain.use_case.language.InfoUserUseCase
import com.miveza.esimcarrierapp.domain.use_case.language.LanguageUseCase
import com.miveza.esimcarrierapp.domain.use_case.usernotification.UpdateUserInfoUseCase
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import database.DeviceLanguageDao
import app.esim.data.ESimDao
import app.esim.data.LanguageDao
import app.language.DeviceLanguageEntity
import app.language.TranslatedLanguageEntity as LanguageEntity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import state.LanguageState

class LanguageViewModel(
    private val languageUseCase: LanguageUseCase,
    private val infoUserCase: InfoUserUseCase,
    private val languageDAO: LanguageDao,
    private val deviceLanguageDAO: DeviceLanguageDao,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val userBundleUseCase: UserBundleUseCase,
    private val eSimDAO: ESimDao
) : BaseFragmentViewModel() {

    private val _languageState = MutableLiveData<LanguageState>(LanguageState.Empty)
    val languageState = _languageState

    /**
     * The getter blocks the calling thread and reads storage on every access, so each use gets a
     * new list built from the current rows.
     */
    private val _languages: ArrayList<DeviceLanguageEntity>
        get() = runBlocking {
            val count = deviceLanguageDAO.countLanguages()
            if (count > 0) {
                ArrayList(deviceLanguageDAO.getAll())
            } else {
                // Seeds the default languages on first run
                val languages = arrayListOf(
                    DeviceLanguageEntity("English", "en", true),
                    DeviceLanguageEntity("French", "fr", false),
                    DeviceLanguageEntity("العربية", "ar", false)
                )
                // Storing the defaults makes later reads find a count above zero and load these
                // rows, with English selected, instead of seeding again.
                deviceLanguageDAO.insertAll(languages)
                languages
            }
        }

    fun getLanguages() {
        viewModelScope.launch {
            _languageState.postValue(LanguageState.Loaded(_languages))
        }
    }

    /**
     * Each remote language can yield several entities, and all of them go into a single insert; a
     * null list stores nothing.
     */
    private fun getLanguagesTranslations() {
        collect(languageUseCase.getLanguage(), { languageList ->
            languageList?.let { remoteLanguages ->
                val mapList = ArrayList<LanguageEntity>()
                remoteLanguages.forEach { lang ->
                    mapList.addAll(lang.toLanguageEntity())
                }
                languageDAO.insertAll(mapList)
            }
        })
    }

    private fun isLoggedIn(): Boolean = runBlocking {
        // If the preference emits nothing or null, the user counts as logged out.
        prefStore.isLoggedIn().firstOrNull() ?: false
    }

    fun getCurrentLanguage(): String {
        return languageManager.getLanguage()
    }

    fun getInfo() {
        collect(infoUserCase.getUserInfo(), { info ->
            val languageVersion = info?.languageVersion?.toInt()
            if (languageVersion == null) {
                runBlocking { getLanguagesTranslations() }
                return@collect
            }

            val currentLanguageVersion = prefStore.getLanguageVersion().firstOrNull()
            // For example, a stored version of 3 and a server version of 4 trigger a refetch and
            // save 4, and a stored version of 4 with rows already present skips the fetch.
            val isNewVersion = currentLanguageVersion == null || currentLanguageVersion != languageVersion
            val hasLanguages = languageDAO.countLanguageRows() != 0

            // Refreshes translations when the language version changed or none are stored
            if (isNewVersion || !hasLanguages) {
                runBlocking { getLanguagesTranslations() }
                prefStore.setLanguageVersion(languageVersion)
            }
        })

        // updateUserInfo checks the logged-in flag again before sending.
        if (isLoggedIn()) {
            updateUserInfo(UserInfoBody(getCurrentLanguage()))
        }
    }

    fun getStoredLanguages(callback: (List<LanguageEntity>) -> Unit) {
        viewModelScope.launch {
            callback(languageDAO.getAll())
        }
    }

    fun updateSelectedLanguage(deviceLanguageEntity: DeviceLanguageEntity) {
        viewModelScope.launch {
            // The old selection is cleared and saved before the new one is set, so if the same
            // language is chosen again it ends up selected.
            val previouslySelected = _languages.firstOrNull { it.isSelected }
            previouslySelected?.let {
                it.isSelected = false
                deviceLanguageDAO.update(it)
            }

            // If no stored row has the code, no row is marked selected, but languageManager still
            // switches to the code.
            val newSelection = _languages.firstOrNull { it.languageCode == deviceLanguageEntity.languageCode }
            newSelection?.let {
                it.isSelected = true
                deviceLanguageDAO.update(it)
            }

            languageManager.changeLanguage(deviceLanguageEntity.languageCode)
            // Reading _languages here reloads storage, so the posted list shows the updated
            // selection.
            _languageState.postValue(LanguageState.Updated(_languages))
        }
    }

    /**
     * If the body or its language is null, the current language is used, and onFinish runs on
     * success, on error and when logged out.
     */
    fun updateUserInfo(userInfoBody: UserInfoBody? = null, onFinish: () -> Unit = {}) {
        if (isLoggedIn()) {
            val language = userInfoBody?.language ?: languageManager.getLanguage()
            collect(
                updateUserInfoUseCase.updateUserInfo(UserInfoBody(language = language)),
                onSuccess = { onFinish.invoke() },
                onError = { _, _, _ -> onFinish.invoke() },
                onLoading = { showLoader() }
            )
        } else {
            onFinish.invoke()
        }
    }

    fun updateUserInfoAndESimData(onFinish: () -> Unit) {
        // combine emits only after all three flows have emitted once, and it reruns the block
        // whenever any of them emits again.
        combine(
            updateUserInfoUseCase.updateUserInfo(UserInfoBody(language = languageManager.getLanguage())),
            userBundleUseCase.execute(MyESimBundleState.CURRENT),
            userBundleUseCase.execute(MyESimBundleState.EXPIRED)
        ) { _, current, expired ->
            current?.data?.data?.bundles?.let { bundles ->
                eSimDAO.clearPlans()
                // The current bundles are saved after clearPlans, and the expired bundles are
                // saved after deleteAllPlans, each marked with its bundle state.
                eSimDAO.insertPlans(bundles.map { it.toMyESimEntity(MyESimBundleState.CURRENT) })
            }

            expired?.data?.data?.bundles?.let { bundles ->
                eSimDAO.deleteAllPlans()
                eSimDAO.insertPlans(bundles.map { it.toMyESimEntity(MyESimBundleState.EXPIRED) })
            }
        }.launchIn(viewModelScope).invokeOnCompletion { onFinish.invoke() }
    }
}
