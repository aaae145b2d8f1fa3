package com.dorrotix.base.enums

/**
 * Event posted on the buses; message is the name of an ActivityType.
 */
class MyEventBusEvent(val message: String)
