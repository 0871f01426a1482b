/*
 * Checks host names for https connections and is used by HttpHelper when AppConfig supplies no
 * verifier. verify copies the subject alternative names, treating null as an empty array, and
 * passes them to the base class check.
 */
package com.u51.a.a.net;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;

public final class TrustedHostVerifier extends AbstractVerifier {
	private static final List<String> trustedHosts = new ArrayList<String>();
	static {
		trustedHosts.add("service-one.example");
		trustedHosts.add("*.service-one.example");
		trustedHosts.add("service-two.example");
		trustedHosts.add("*.service-two.example");
	}

	public TrustedHostVerifier() {
		super();
	}

	@Override
	public final void verify(String host, String[] cns, String[] subjectAlts)
			throws SSLException {
		List<String> all = new ArrayList<String>();
		if (subjectAlts == null) {
			subjectAlts = new String[0];
		}
		for (String subjectAlt : subjectAlts) {
			all.add(subjectAlt);
		}
		// The final true selects strict matching, where a wildcard name matches only one label
		// level.
		verify(host, cns, all.toArray(new String[all.size()]), true);
	}
}
