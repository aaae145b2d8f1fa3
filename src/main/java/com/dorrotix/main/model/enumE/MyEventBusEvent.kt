/*
 * Wraps one message string; equal messages make equal events.
 */
package com.dorrotix.main.model.enumE

data class MyEventBusEvent(val message: String)
