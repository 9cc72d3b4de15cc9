/*
 * Packs three display flags into a Triple, taking the first from the user info's notify flag and
 * treating a missing user or flag as false.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse

internal class UserInfoFlagsMapper {
    /**
     * Element order is notify, then low data, then cashback; the last two pass through unchanged.
     */
    operator fun invoke(
        userInfo: UserInfoResponse?,
        showLowData: Boolean,
        showCashback: Boolean
    ): Triple<Boolean, Boolean, Boolean> = Triple(
        userInfo?.shouldNotify ?: false,
        showLowData,
        showCashback
    )
}
