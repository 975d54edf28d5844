/*
 * Declares an abstract class with no members, supertype or annotations.
 */
package com.torromex.okrt.android.room

abstract class AppDatabase
