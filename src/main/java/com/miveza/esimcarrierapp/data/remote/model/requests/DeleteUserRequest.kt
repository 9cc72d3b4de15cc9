/*
 * Body naming the user to delete by a non-null email.
 */
package com.miveza.esimcarrierapp.data.remote.model.requests

data class DeleteUserRequest(
    val email: String
)
