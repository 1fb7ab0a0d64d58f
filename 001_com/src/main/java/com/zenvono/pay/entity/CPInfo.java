/*
 * Immutable holder of a game's numeric id, set once at construction.
 */
package com.zenvono.pay.entity;

/**
 * 游戏（CP）信息
 */
public final class CPInfo {
	private final int gameId;

	public CPInfo(int gameId) {
		this.gameId = gameId;
	}

	public int getGameId() {
		return gameId;
	}
}
