/*
 * Shows the language list and changes the user's language after confirmation. initViews attaches
 * the Epoxy controller, asks the view model to load languages, and renders the list carried by
 * each LanguageState. Picking a row opens a dialog. Yes sends a UserInfoBody that holds only the
 * language code. The selection is stored and the dialog closed only when that call's completion
 * lambda runs.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.language

import androidx.fragment.app.viewModels
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody
import app.ui.injection.HiltLanguageFragment
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottomSheetConfirmLanguageBinding
import databinding.FragmentLanguageBinding
import com.miveza.esimcarrierapp.core.extensions.onClick
import javax.inject.Inject
import state.LanguageState

@AndroidEntryPoint
class LanguageFragment : HiltLanguageFragment<FragmentLanguageBinding, LanguageViewModel>() {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * the fragment itself.
     */
    override val viewModel: LanguageViewModel by viewModels()

    /**
     * Injected by Hilt and must be set before initViews uses it.
     */
    @Inject
    lateinit var languageEpoxyController: LanguageEpoxyController

    /**
     * Inflated lazily on first access, with no parent view.
     */
    override val binding: FragmentLanguageBinding by lazy {
        FragmentLanguageBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        with(binding) {
            rvLanguage.setController(languageEpoxyController)
            // Loading is requested here, but the result is shown only through the languageState
            // observer further down.
            viewModel.getLanguages()
            languageEpoxyController.setOnLanguageListener { languageMode ->
                // Ask for confirmation before switching the language
                showCustomDialog(content = { dialog ->
                    val mBinding = BottomSheetConfirmLanguageBinding.inflate(layoutInflater)
                    mBinding.run {
                        ivClose.onClick {
                            dialog.dismiss()
                        }

                        tvNo.onClick {
                            dialog.dismiss()
                        }
                        // The prompt puts the chosen language's name into the string resource.
                        tvText.text = getString(
                            R.string.are_you_sure_you_want_to_change_the_language,
                            languageMode.name
                        )
                        btnYes.onClick {
                            viewModel.updateUserInfo(
                                UserInfoBody(
                                    language = languageMode.languageCode
                                )
                            ) {
                                // Storing the selection and closing the dialog happen only inside
                                // this callback, so if updateUserInfo never calls it, the dialog
                                // stays open.
                                viewModel.updateSelectedLanguage(languageMode)
                                dialog.dismiss()
                            }
                        }
                    }
                    return@showCustomDialog mBinding.root
                })
            }

            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.languageState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    // Empty leaves the current list on screen.
                    LanguageState.Empty -> {
                    }
                    is LanguageState.Loaded -> {
                        languageEpoxyController.setData(state.data)
                    }
                    is LanguageState.Updated -> {
                        // Updated is drawn the same way as Loaded, by replacing the whole list.
                        languageEpoxyController.setData(state.data)
                    }
                }
            }
        }
    }
}
