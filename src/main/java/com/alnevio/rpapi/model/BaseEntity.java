/*
 * Serializable base class for the request models, defining the shared string constant OK.
 */
package com.alnevio.rpapi.model;

import java.io.Serializable;

public class BaseEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public static final String OK = "0";
}
