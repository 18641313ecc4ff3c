/*
 * Holds one PlayTimeRecord dao and forwards insert, delete, update and query-by-user-name calls
 * for PlayTimeBean records to it, despite the DianBo method names.
 */
package com.lanbelio.androidapp.database;

import com.lanbelio.androidapp.database.been.PlayTimeBean;
import com.lanbelio.androidapp.database.dao.PlayTimeRecord;

public class PlayTimeManager {
	
	private final PlayTimeRecord dao;
	
	private static PlayTimeManager instance;
	
	public PlayTimeManager(){
        dao = new PlayTimeRecord();
	}
	
	/**
	 * Built on the first call and reused afterwards, but the constructor is public, so other
	 * callers can still make separate managers with separate daos.
	 */
	public static PlayTimeManager getInstance(){
		
		if (instance == null) {
			instance = new PlayTimeManager();
		}
		
		return instance;
		
	}
	
	public void insertDianBo(PlayTimeBean item) {
		dao.insert(item);
	}
	
	public void deleteDianBo(PlayTimeBean item){
		dao.delete(item);
	}	
	
	public void updateDianBo(PlayTimeBean item){
		dao.update(item);
	}	
	
	public PlayTimeBean queryDianBo(String userName){
		return dao.query(userName);
	}
}
