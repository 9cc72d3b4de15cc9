/*
 * Two kinds of history entry: cashback and reward.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses;

public enum HistoryType {
   CASHBACK,
   REWARD;
}
