/*
 * Holds one DianBoBoFangJiLu dao and forwards insert, delete, update and query-by-user-name calls
 * for DianBoBean records straight to it.
 */
package com.lanbelio.androidapp.database;

import com.lanbelio.androidapp.database.been.DianBoBean;
import com.lanbelio.androidapp.database.dao.DianBoBoFangJiLu;

public class DianBoManager {
	
	private final DianBoBoFangJiLu dao;
	
	private static DianBoManager instance;
	
	public DianBoManager() {
		
		dao = new DianBoBoFangJiLu();
	}
	
	/**
	 * Built on the first call and reused afterwards, but the constructor is public, so other
	 * callers can still make separate managers, each with its own dao.
	 */
	public static DianBoManager getInstance(){
		
		if (instance == null) {
			instance = new DianBoManager();
		}
		
		return instance;
		
	}
	
	public void insertDianBo(DianBoBean item) {
		dao.insert(item);
	}
	
	public void deleteDianBo(DianBoBean item){
		dao.delete(item);
	}	
	
	public void updateDianBo(DianBoBean item){
		dao.update(item);
	}	
	
	public DianBoBean queryDianBo(String userName){
		return dao.query(userName);
	}
}
