package com.miveza.esimcarrierapp.data.remote.model.requests

import android.os.Parcelable
import ef.JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * The country list defaults to null, and sortField defaults to "retail_price".
 */
@Parcelize
data class SearchBundlesRequest(
    @JsonFieldName("country_code_list") val countryCodeList: List<String>? = null,
    @JsonFieldName("sort_field") val sortField: String = "retail_price"
) : Parcelable
