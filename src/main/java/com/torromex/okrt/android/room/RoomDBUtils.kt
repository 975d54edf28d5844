/*
 * Declares a concrete class with no members, supertype or constructor parameters.
 */
package com.torromex.okrt.android.room

class RoomDBUtils
