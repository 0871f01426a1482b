/*
 * Maps every input to null, dropping the value.
 */
package com.alnevio.fund.api.usecase;

import rx.functions.Func1;

/**
 * 返回null的mappper
 */
final class NullMapper implements Func1 {
  @Override
  public final Object call(Object o) {
    return null;
  }
}
