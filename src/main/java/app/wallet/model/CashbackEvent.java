/*
 * Immutable value holding one cashback amount as a string; equality, hashing and text form all
 * depend on that single field.
 */
package app.wallet.model;

import kotlin.jvm.internal.Intrinsics;

import helpers.ToStringHelper;

public final class CashbackEvent {
    public final String cashbackAmount;

    public CashbackEvent(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CashbackEvent)) {
            return false;
        }
        CashbackEvent other = (CashbackEvent) o;
        // Intrinsics.areEqual accepts nulls, so two events that both have a null amount compare
        // equal.
        if (!Intrinsics.areEqual(cashbackAmount, other.cashbackAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null cashbackAmount; a null field throws NullPointerException here.
        return cashbackAmount.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("CashbackEvent(cashbackAmount="), cashbackAmount, ")");
    }
}
