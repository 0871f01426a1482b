package com.alnevio.fund.activities.bank.pre;

/**
 * Pre-checks before opening an account; the caller hears the end of the check through
 * ResultListener.
 */
public final class PreCheckHelper {

    public interface ResultListener {

        void onResult();
    }
}
