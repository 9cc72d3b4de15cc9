/*
 * Parcelable search body: the country list may be null by default, and sorting uses the
 * retail_price field unless another is given.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchBundlesRequest(
    @SerializedName("country_code_list") val countryCodeList: List<String>? = null,
    @SerializedName("sort_field") val sortField: String = "retail_price"
) : Parcelable
