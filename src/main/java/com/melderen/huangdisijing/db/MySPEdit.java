/*
 * Wraps one private SharedPreferences file in a lazily created, process-wide instance whose
 * getters read a key with a fixed default and whose setters write the key and commit at once
 * through one shared Editor. getInstance keeps the Context from its first call; contexts passed
 * later are ignored.
 */
package com.melderen.huangdisijing.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据操作。
 * 
 */
public class MySPEdit {
	private static MySPEdit _instance = null;
	private SharedPreferences sPreferences = null;
	private SharedPreferences.Editor editor = null;

	@SuppressLint({ "WorldWriteableFiles", "CommitPrefEdits" })
	private MySPEdit(Context context) {
		this.sPreferences = context.getSharedPreferences(
				"MySharedPreferencesEdit", Context.MODE_PRIVATE);
		// The same Editor serves every setter; commit writes to disk synchronously on the calling
		// thread, and its boolean result is not checked.
		this.editor = sPreferences.edit();
	}

	public static MySPEdit getInstance(Context context) {
		if (_instance == null) {
			_instance = new MySPEdit(context);
		}
		return _instance;
	}


	// 点击次数
	public int getClickTimes() {
		// 0 when never saved, as with the other int counters here.
		return sPreferences.getInt("ClickTimes", 0);
	}

	public void setClickTimes(int ClickTimes) {

		editor.putInt("ClickTimes", ClickTimes).commit();
	}	

	// 广告积分
	public int getAdsPoints() {
		return sPreferences.getInt("AdsPoints", 0);
	}

	public void setAdsPoints(int AdsPoints) {

		editor.putInt("AdsPoints", AdsPoints).commit();
	}	
	
	// 最后更新标示
	public String getLastDateString() {
		// When unset this returns the four-letter string "null", not a null reference, so callers
		// must compare against that text.
		return sPreferences.getString("LastDateString", "null");
	}
	public void setLastDateString(String LastDateString) {
		editor.putString("LastDateString", LastDateString).commit();
	}

	// 最后阅读位置
	public int getLastReadLine( ) {
		// Each reading-position key defaults to 0 when never saved; the key names differ, so every
		// position is kept separately.
		return sPreferences.getInt("LastReadLine", 0);
	}

	public void setLastReadLine(int LastReadLine) {
		editor.putInt("LastReadLine", LastReadLine).commit();
	}

	// 最后阅读位置
	public int getLastReadLineYuanXiao( ) {
		return sPreferences.getInt("LastReadLineYuanXiao", 0);
	}

	public void setLastReadLineYuanXiao(int LastReadLineYuanXiao) {
		editor.putInt("LastReadLineYuanXiao", LastReadLineYuanXiao).commit();
	}	
	// 最后阅读位置

	public int getLastReadLineDuanWu( ) {
		return sPreferences.getInt("LastReadLineDuanWu", 0);
	}

	public void setLastReadLineDuanWu(int LastReadLineDuanWu) {
		editor.putInt("LastReadLineDuanWu", LastReadLineDuanWu).commit();
	}	
	// 最后阅读位置
	public int getLastReadLineFuQin( ) {
		return sPreferences.getInt("LastReadLineFuQin", 0);
	}

	public void setLastReadLineFuQin(int LastReadLineFuQin) {
		editor.putInt("LastReadLineFuQin", LastReadLineFuQin).commit();
	}	

	// 最后阅读位置
	public int getLastReadLineMuQin( ) {
		return sPreferences.getInt("LastReadLineMuQin", 0);
	}

	public void setLastReadLineMuQin(int LastReadLineMuQin) {
		editor.putInt("LastReadLineMuQin", LastReadLineMuQin).commit();
	}		
	// 最后阅读位置

	public int getLastReadLineZhongQiu( ) {
		return sPreferences.getInt("LastReadLineZhongQiu", 0);
	}

	public void setLastReadLineZhongQiu(int LastReadLineZhongQiu) {
		editor.putInt("LastReadLineZhongQiu", LastReadLineZhongQiu).commit();
	}	
	

	// 最后阅读位置
	public int getLastReadLineShengDan( ) {
		return sPreferences.getInt("LastReadLineShengDan", 0);
	}

	public void setLastReadLineShengDan(int LastReadLineShengDan) {
		editor.putInt("LastReadLineShengDan", LastReadLineShengDan).commit();
	}				

	// 最后阅读位置
	public int getLastReadLineQingRen( ) {
		return sPreferences.getInt("LastReadLineQingRen", 0);
	}

	public void setLastReadLineQingRen(int LastReadLineQingRen) {
		editor.putInt("LastReadLineQingRen", LastReadLineQingRen).commit();
	}			
	

	// 最后阅读位置
	public int getLastReadLineQiXi( ) {
		return sPreferences.getInt("LastReadLineQiXi", 0);
	}

	public void setLastReadLineQiXi(int LastReadLineQiXi) {
		editor.putInt("LastReadLineQiXi", LastReadLineQiXi).commit();
	}							
	
	// 是否第一次使用
	public boolean getIsFirstUse() {
		// Defaults to true, so a fresh install reads as first use until setIsFirstUse(false) is
		// stored.
		return sPreferences.getBoolean("IsFirstUse", true);
	}

	public void setIsFirstUse(boolean isFirstUse) {
		editor.putBoolean("IsFirstUse", isFirstUse).commit();
	}
	
	
	//祝福list字符
	public void setCollectBless(String collectStr) {
		editor.putString("CollectBless", collectStr).commit();
	}
	public String getCollectBless() {
		// Returns a null reference when never set, unlike getLastDateString.
		return sPreferences.getString("CollectBless", null);
	}	
	//搜索历史字符
	public String getSearchHistoryWords() {
		// Null until setSearchHistoryWords stores a value; the stored string is returned
		// unchanged.
		return sPreferences.getString("SearchHistoryWords", null);
	}
	public void setSearchHistoryWords(String searchHistoryWords) {
		editor.putString("SearchHistoryWords", searchHistoryWords).commit();
	}
	
	public boolean isClickOK() {
		// Defaults to false until setClickOK(true) is stored.
		return sPreferences.getBoolean("isClickOK", false);
	}

	public void setClickOK(boolean isClickOK) {
		editor.putBoolean("isClickOK", isClickOK).commit();
	}

}
