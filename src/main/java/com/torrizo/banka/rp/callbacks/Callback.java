/*
 * Declares an empty interface with no methods that any class can implement.
 */
package com.torrizo.banka.rp.callbacks;

public interface Callback {
}
