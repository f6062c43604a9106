/*
 * Empty event; MainActivity's subscriber hides the unread dot on tab 4.
 */
package com.dorrerex.guanzhi.event;

public class HomeTabReadEvent {

}
