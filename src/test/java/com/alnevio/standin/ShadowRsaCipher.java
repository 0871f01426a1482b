/*
 * Robolectric shadow of the app's RsaCipher, set for every test in robolectric.properties: it seals
 * as the app does and hands the stand-in what each sealed text held, as the server's private key
 * would read it (the key's private half is not in the tree).
 */
package com.alnevio.standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alnevio.common.RsaCipher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(RsaCipher.class)
public class ShadowRsaCipher {

    @Implementation
    protected static String encrypt(String publicKey, String content) {
        String sealed = reflector(Sealer.class).encrypt(publicKey, content);
        if (sealed != null && !sealed.isEmpty()) {
            WalletIdentity.opened.put(sealed, content);
        }
        return sealed;
    }

    @ForType(RsaCipher.class)
    interface Sealer {
        @Static
        @Direct
        String encrypt(String publicKey, String content);
    }
}
