/*
 * Declares the class BGABadgeInit, which has no constructor parameters, members or behaviour.
 */
package com.telvonex.android.tjmhjygd.app.main

class BGABadgeInit
