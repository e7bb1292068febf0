/*
 * A slot's ordinal plus one is the mode Freecam requests, so NONE asks for mode 1.
 */
package net.xolt.freecam.tripod;

public enum TripodSlot {
	NONE, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE
}
