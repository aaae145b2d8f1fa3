/*
 * Declares an empty class with no fields, parameters or methods.
 */
package com.dorrotix.main.model.yst

class YstSignModel
