/*
 * Carries one int tab index as an event payload. It is zero if never set.
 */
package com.melverex.kanglishop.eventbus;

/**
 * 切换首页底部标签
 */
public class ToMainIndexEvent {

    private int index;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
