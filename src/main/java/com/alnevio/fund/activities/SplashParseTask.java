/*
 * Transformer step that turns a raw response string into splash info by delegating to the
 * activity's static parser; parse does not use the stored activity.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;

final class SplashParseTask extends ObjectTransformer {
    
    final SplashActivity activity;
    
    
    SplashParseTask(SplashActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public Object parse(String response) {
        return SplashActivity.parseSplashInfo(response);
    }
}
