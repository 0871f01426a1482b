/*
 * Wraps a list of LifePrivilegesInfo under the name result. Java serialization of it succeeds only
 * if that list and its elements are serializable.
 */
package com.alnevio.fund.data.model.loan;

import com.alnevio.fund.data.model.life.LifePrivilegesInfo;

import java.io.Serializable;
import java.util.List;

public class LoanOtherInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private List<LifePrivilegesInfo> result;

	public List<LifePrivilegesInfo> getResult() {
		return result;
	}

	public void setResult(List<LifePrivilegesInfo> result) {
		this.result = result;
	}

    
}
