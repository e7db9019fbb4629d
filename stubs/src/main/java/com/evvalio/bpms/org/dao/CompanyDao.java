/*
 * Part of the stand-in for the platform's organization store, which is not in this repository: the
 * companies, kept in CompanyCache.
 */
package com.evvalio.bpms.org.dao;

import java.util.Iterator;

import com.evvalio.bpms.org.cache.CompanyCache;
import com.evvalio.bpms.org.model.CompanyModel;
import com.evvalio.bpms.org.model.impl.CompanyModelImpl;
import com.evvalio.exception.AWSObjectNotFindException;

public class CompanyDao extends MemoryDao<CompanyModel, CompanyModelImpl> {

	CompanyDao() {
		super(CompanyCache.getCache(), CompanyModelImpl::getId, CompanyModelImpl::setId);
	}

	/** Stores a new company after the others. */
	@Override
	public int insert(CompanyModelImpl model) {
		int max = 0;
		for (Iterator<CompanyModel> it = iterator(); it.hasNext();) {
			max = Math.max(max, it.next().getOrderIndex());
		}
		model.setOrderIndex(max + 1);
		return super.insert(model);
	}

	public void closeCompany(String id) {
		find(id).setClosed(true);
	}

	public void activeCompany(String id) {
		find(id).setClosed(false);
	}

	private CompanyModelImpl find(String id) {
		CompanyModel model = cache.get(id);
		if (model == null) {
			throw new AWSObjectNotFindException("单位[" + id + "]不存在");
		}
		return (CompanyModelImpl) model;
	}
}
