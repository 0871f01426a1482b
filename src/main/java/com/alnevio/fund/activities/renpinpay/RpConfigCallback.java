/*
 * Config listener that sets the fragment's auth text to the Rpf intro from the loaded config,
 * falling back to the built-in intro when that intro is missing or empty.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.util.StringUtils;

final class RpConfigCallback implements ConfigManager.ConfigListener {
    final RenPinPayFragment fragment;

    RpConfigCallback(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onConfigLoaded(RpConfig config) {
        final String defaultAuth = "人品付是一款面向个人信用消费的产品\n完成实名认证即可获得授信，进行消费";

        String authTip = defaultAuth;
        if(config != null && config.getRpf() != null && !StringUtils.isEmpty(config.getRpf().getIntro())) {
            authTip = config.getRpf().getIntro();
        }
        // A null config leaves the text view untouched, while a config lacking an intro shows the
        // default text.
        if(config != null) {
            fragment.authTextView.setText(authTip);
        }
    }
}
