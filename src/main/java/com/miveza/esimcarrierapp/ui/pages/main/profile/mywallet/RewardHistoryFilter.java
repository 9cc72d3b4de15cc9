/*
 * Three reward history filter options: all, cashback and reward.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet;

public enum RewardHistoryFilter {
    ALL,
    CASHBACK,
    REWARD
}
