/*
 * Builds the content view for a bottom sheet that displays a history log details response. Its two
 * controls are wired to a toast and to dismissing that same sheet.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.i_2

import app.databinding.HistoryLogDetailsBinding

import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog

import com.miveza.esimcarrierapp.core.extensions.onClick

class BottomSheetLayoutFactory(
    private val activity: MainActivity,
    private val response: HistoryLogDetailsResponse,
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): View {
        val inflater: LayoutInflater = activity.layoutInflater
        val mapper: DataBinderMapperImpl = androidx.databinding.c_2.a
        // The result is cast to HistoryLogDetailsBinding, so any other binding type would throw
        // ClassCastException here.
        val binding = i_2.k0(
            inflater, R.layout.bottom_sheet_payment_successful, null
        ) as HistoryLogDetailsBinding
        binding.setHistoryLogDetails(response)
        val isLoggedIn = activity.mainViewModel.isLoggedIn.value
        binding.buttonFirst.onClick( ShowNotImplementedToast(activity))
        // The close handler keeps the sheet passed into invoke, so each sheet dismisses only
        // itself.
        binding.imageSecond.onClick( CloseDialogClick(bottomSheet))
        return binding.root
    }
}
