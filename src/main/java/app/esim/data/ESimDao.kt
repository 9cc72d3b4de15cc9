package app.esim.data

import esim.bundles.ESimBundleEntity

/**
 * The user's eSIMs in table my_esim; status is "used" for current plans and "expired" for the rest.
 */
interface ESimDao {
    suspend fun insertPlans(plans: List<ESimBundleEntity>)

    // Removes the current ("used") plans.
    suspend fun clearPlans()

    // Removes the expired plans.
    suspend fun deleteAllPlans()

    suspend fun getUsedPlans(): List<ESimBundleEntity>

    suspend fun getExpiredPlans(): List<ESimBundleEntity>
}
